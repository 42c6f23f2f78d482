/*
 * Renders a home-pick jigsaw module as four fixed image slots. bindData parses the module JSON
 * into MTopBannerData, stops when no banner items exist, and otherwise loads the first four
 * banners into img1 to img4 in order. Each filled slot gets a click listener that reports a
 * tracking event and then opens the banner's jump target. Extra banners are skipped.
 */
package com.ralrevo.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1432066.R;
import com.ralrevo.shoppingguide.page.index.home.obj.HomePickData;
import com.ralrevo.shoppingguide.page.index.home.obj.MTopBannerData;
import com.ralrevo.shoppingguide.util.tracking.common.event.TrackUtils;
import com.ralrevo.shoppingguide.util.tracking.common.event.TrackEvent;
import com.ralrevo.shoppingguide.util.routing.jump.JumpNavigator;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.imageview.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 首页-精选-拼图-类型4（4图拼接）
 */
public class JigsawPuzzleStyle4View extends FrameLayout {

    /**
     * Application context used for image loading and tracking reports.
     */
    private Context context;
    /**
     * Set by casting the view's context, so construction needs an Activity context.
     */
    private Activity activity;
    private HomePickData homePickData;
    private int position;
    private MTopBannerData bannerData;
    private String moduleTitle, moduleDataJson;

    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;
    @Bind(R.id.img4)
    SuperDraweeView img4;

    public JigsawPuzzleStyle4View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style4, this, true);
        ButterKnife.bind(this);
        context = getContext().getApplicationContext();
        // Inflating this view from a context that is not an Activity throws ClassCastException
        // here.
        activity = (Activity) getContext();
    }

    public void bindData(HomePickData data, int position) {
        this.position = position;
        this.homePickData = data;
        // Parse failures are swallowed. bannerData is not cleared beforehand, so it keeps the
        // value from any earlier call, which is null the first time.
        try {
            moduleTitle = homePickData.getModuleTitle();
            moduleDataJson = homePickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
        }
        // Returning early keeps whatever images and listeners an earlier bind set.
        if (bannerData == null || bannerData.getBannerItemList() == null
                || bannerData.getBannerItemList().isEmpty()) {
            return;
        }

        // 数据
        List<SuperDraweeView> imgList = new ArrayList<>();
        imgList.add(img1);
        imgList.add(img2);
        imgList.add(img3);
        imgList.add(img4);

        // All banners are iterated, but only indices 0 to 3 pass the guard, so 6 banners show the
        // first 4. With 3 banners, img4 keeps its previous image and listener.
        for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
            // 只取4个图片
            if (i < imgList.size()) {
                final MTopBannerData.BannerItem bannerItem = bannerData.getBannerItemList().get(i);
                ImageLoader.getInstance(context).loadImage(bannerItem.getBannerImgUrl(), imgList.get(i), 0f);
                // This copy exists because the lambda cannot capture the changing loop counter;
                // finalI + 1 gives a 1-based suffix in the event name.
                final int finalI = i;
                // A new listener replaces the one set on this slot by any earlier bind.
                imgList.get(i).setOnClickListener(v -> {
                    JumpBean jumpBean = bannerItem.getJumpBean();
                    // Banners without a JumpBean ignore clicks entirely.
                    if (null != jumpBean) {
                        int jumpType = jumpBean.getJump_type();
                        TrackEvent trackEvent = new TrackEvent();
                        trackEvent.setEventType("click");
                        trackEvent.setEventName("首页轮播banner" + (finalI + 1));
                        trackEvent.setPagePath("首页/首页顶部分类1");
                        Properties properties = new Properties();
                        // Jump type 1 is tagged goods with the jump value under gid. Other types
                        // are tagged normal, and the properties come from appendJumpProperties'
                        // return value.
                        if (jumpType == 1) {
                            trackEvent.setItemType("goods");
                            properties.put("gid", jumpBean.getJump_value());
                        } else {
                            trackEvent.setItemType("normal");
                            properties = TrackUtils.appendJumpProperties(properties, jumpBean);
                        }
                        trackEvent.setProperties(properties);
                        // The tracking report goes out before navigation; extraInfo reuses the
                        // event's page path and name.
                        TrackUtils.reportEvent(context, trackEvent.getEventType(), trackEvent.getEventName(),
                                trackEvent.getPagePath(), trackEvent.getItemType(), trackEvent.getProperties());
                        String extraInfo = TrackUtils.buildExtraInfo(false, trackEvent.getPagePath(),
                                trackEvent.getEventName());
                        JumpNavigator.jump(activity, jumpBean, extraInfo);
                    }
                });
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Sends the colour to the root layout instead of this FrameLayout.
        root.setBackgroundColor(color);
    }
}
