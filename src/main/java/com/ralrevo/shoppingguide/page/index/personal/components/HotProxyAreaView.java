/*
 * Shows a non-scrolling grid of config items, each drawn as an icon and a label. Callers push
 * lists through setNewData or updateData. Both hand the list to the inner adapter and then size
 * the span count from the list. updateData also sets the lock flag, and setNewData checks that
 * flag first, so after updateData(list, true) only further updateData calls change the content.
 * Clicks reach the caller through setOnItemClickListener, and getItemAt maps a clicked position
 * back to its item.
 */
package com.ralrevo.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1432066.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.util.StringUtils;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of config items whose column count is always reset to the item count (at least one), so every
 * item sits in one row. For example, 4 items give 4 columns.
 */
public class HotProxyAreaView extends RecyclerView {

    private MineProxyGridAdapter adapter=new MineProxyGridAdapter(null);
    private ScrollerGridLayoutManager layoutManager;
    // once set, setNewData no longer replaces the data
    private boolean dataLocked=false;

    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public HotProxyAreaView(Context context) {
        this(context,null);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void initView(){
        setBackgroundResource(R.drawable.shape_personal_list_bac);
        addItemDecoration(new SpacesItemDecoration(5,false));
        // The span count of 3 only lasts until the first setNewData or updateData call, which
        // replaces it with the list size.
        layoutManager=new ScrollerGridLayoutManager(getContext(),3, GridLayoutManager.VERTICAL,false);
        layoutManager.setScrollEnabled(false);
        // Nested scrolling is off and the layout manager's scroll flag is cleared, so the grid
        // does not scroll on its own inside a parent.
        setNestedScrollingEnabled(false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }


    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    public PersonalTkConfigBean getItemAt(int position){
        return adapter.getItem(position);
    }

    /**
     * While the lock is set the whole call is ignored, so neither the data nor the span count
     * changes; otherwise the list must be non-null because its size is read.
     */
    public void setNewData(List<PersonalTkConfigBean> list){
        if (!dataLocked) {
            adapter.setNewData(list);
            setSpanCount(list.size());
        }
    }

    /**
     * Applies the list whatever the current lock state, then leaves the lock at the given value,
     * so passing false unlocks setNewData again.
     */
    public void updateData(List<PersonalTkConfigBean> list, boolean dataLocked){
        this.dataLocked=dataLocked;
        adapter.setNewData(list);
        setSpanCount(list.size());
    }

    public void setSpanCount(int count){
        // GridLayoutManager rejects span counts below 1, so an empty list still gets one column:
        // size 0 gives max(1, 0) = 1.
        layoutManager.setSpanCount(Math.max(1,count));
    }

    public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean,BaseViewHolder> {
        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> list){
            super(R.layout.layout_cell_mine_proxy_area,list);
        }
        @Override
        protected void convert(BaseViewHolder holder, PersonalTkConfigBean item) {
            bindProxyItem(holder, item);
        }

        /**
         * A non-empty image URL is loaded with Glide; otherwise the item's resource id is set as
         * the icon background. The label prefers the item's text and falls back to its name when
         * the text is empty.
         */
        protected void bindProxyItem(BaseViewHolder holder, PersonalTkConfigBean item) {
            AppCompatImageView icon=holder.getView(R.id.imageView);
            if(!StringUtils.isEmpty(item.getImg())) {
                Glide.with(icon.getContext()).load(item.getImg()).into(icon);
            }
            else {
                icon.setBackgroundResource(item.getImgResourceId());
            }
            if (StringUtils.isEmpty(item.getText())) {
                holder.setText(R.id.tv_label,item.getName());
            }
            else{
                holder.setText(R.id.tv_label,item.getText());
            }
        }
    }

}
