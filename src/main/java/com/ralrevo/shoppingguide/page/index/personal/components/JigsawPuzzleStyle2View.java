/*
 * Renders a home-pick jigsaw module as a vertical staggered grid of banners. bindData parses the
 * module's JSON into MTopBannerData and stops if there are no banner items. Otherwise it installs
 * a fresh layout manager and DetailsStillsAdapter, hands the adapter the raw data and span count,
 * and adds the spacing decoration only on the first successful bind. A banner click reports a
 * tracking event and then navigates through JumpNavigator using the banner's JumpBean.
 */
package com.ralrevo.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1432066.R;
import com.ralrevo.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.ralrevo.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.ralrevo.shoppingguide.page.index.home.obj.HomePickData;
import com.ralrevo.shoppingguide.page.index.home.obj.MTopBannerData;
import com.ralrevo.shoppingguide.util.tracking.common.event.TrackUtils;
import com.ralrevo.shoppingguide.util.tracking.common.event.TrackEvent;
import com.ralrevo.shoppingguide.util.routing.jump.JumpNavigator;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

/**
 * 首页-精选-拼图-类型2（网格）
 */
public class JigsawPuzzleStyle2View extends FrameLayout {

    /**
     * Holds the application context, which is used for the adapter and for tracking reports.
     */
    private Context context;
    /**
     * Taken from the view's own context and passed to JumpNavigator when a banner is clicked.
     */
    private Activity activity;
    private int position;
    private HomePickData homePickData;

    private MTopBannerData bannerData;
    private String moduleTitle, moduleDataJson;
    private int spanCount;

    /**
     * Kept so that repeated bindData calls do not stack more decorations; it keeps the span count
     * from the first successful bind.
     */
    private GridSpacingItemDecoration itemDecoration;

    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.recycerview)
    RecyclerView recyclerView;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this,
                true);
        ButterKnife.bind(this);
        context = getContext().getApplicationContext();
        // The cast requires the view to be created with an Activity context; any other context
        // throws ClassCastException here.
        activity = (Activity) getContext();
    }

    public void bindData(HomePickData data, int spancount) {
        this.spanCount = spancount;
        this.homePickData = data;
        // Any parse exception is swallowed. bannerData is not reset first, so it keeps whatever an
        // earlier call left, which is null on the first call.
        try {
            moduleTitle = homePickData.getModuleTitle();
            moduleDataJson = homePickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
        }
        // Returning here leaves any adapter and layout manager from an earlier bind in place.
        if (bannerData == null || bannerData.getBannerItemList() == null
                || bannerData.getBannerItemList().isEmpty()) {
            return;
        }

        // recycleview
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount,
                StaggeredGridLayoutManager.VERTICAL);
        // A new layout manager and adapter are created on every successful bind, using the
        // spanCount passed to this call.
        recyclerView.setLayoutManager(layoutManager);
        DetailsStillsAdapter adapter = new DetailsStillsAdapter(context);
        recyclerView.setAdapter(adapter);
        if (null == itemDecoration) {
            itemDecoration = new GridSpacingItemDecoration(spanCount, 0, true);
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The adapter receives the whole HomePickData rather than the parsed bannerData.
        adapter.setData(data, spanCount);
        adapter.setOnBannerClickListener(new DetailsStillsAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(MTopBannerData.BannerItem bannerItem, int position) {
                JumpBean jumpBean = bannerItem.getJumpBean();
                if (null != jumpBean) {
                    int jumpType = jumpBean.getJump_type();
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setEventType("click");
                    trackEvent.setEventName("首页轮播banner" + (position + 1));
                    trackEvent.setPagePath("首页/首页顶部分类1");
                    Properties properties = new Properties();
                    // Jump type 1 is tagged as goods and carries only the jump value under gid.
                    // Every other type is tagged normal and takes its properties from
                    // appendJumpProperties, whose return value replaces the local object.
                    if (jumpType == 1) {
                        trackEvent.setItemType("goods");
                        properties.put("gid", jumpBean.getJump_value());
                    } else {
                        trackEvent.setItemType("normal");
                        properties = TrackUtils.appendJumpProperties(properties, jumpBean);
                    }
                    trackEvent.setProperties(properties);
                    // The event is reported before navigating, and extraInfo reuses the same page
                    // path and event name.
                    TrackUtils.reportEvent(context, trackEvent.getEventType(), trackEvent.getEventName(),
                            trackEvent.getPagePath(), trackEvent.getItemType(), trackEvent.getProperties());
                    String extraInfo = TrackUtils.buildExtraInfo(false, trackEvent.getPagePath(),
                            trackEvent.getEventName());
                    JumpNavigator.jump(activity, jumpBean, extraInfo);
                }
            }
        });
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour goes to the inflated root layout, not to this FrameLayout. root is always
        // bound because the constructor calls initView.
        root.setBackgroundColor(color);
    }
}
