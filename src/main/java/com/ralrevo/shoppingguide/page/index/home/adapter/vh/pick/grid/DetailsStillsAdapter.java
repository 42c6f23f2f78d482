/*
 * Shows a home module's banners as a RecyclerView of image cells, loading each URL through the
 * shared ImageLoader. setData parses the module's JSON text with Gson and replaces the whole list.
 * Image clicks go to a single listener with the banner and its current adapter position.
 */
package com.ralrevo.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1432066.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.ralrevo.shoppingguide.page.index.home.obj.HomePickData;
import com.ralrevo.shoppingguide.page.index.home.obj.MTopBannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * One image cell per banner of a home module, for the jigsaw grid.
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts empty so getItemCount is 0 before setData; setData swaps in a new list rather than
     * changing this one.
     */
    private List<MTopBannerData.BannerItem> bannerItemList = new ArrayList<>();
    private OnBannerClickListener onBannerClickListener;

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reads the banners from the module's JSON. The cells fill their columns, so the span count is
     * not needed here.
     */
    public void setData(HomePickData data, int spanCount) {
        // Callers must pass module data that parses to a non-null bannerItemList, because
        // getItemCount and onBindViewHolder use the list without a null check.
        bannerItemList = new Gson().fromJson(data.getModuleDataJsonStr(), MTopBannerData.class).getBannerItemList();
        // A full refresh rebinds every cell, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; the layout's root must
        // be a SuperDraweeView, or the ViewHolder's cast fails.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_details_stills_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MTopBannerData.BannerItem bannerItem = bannerItemList.get(position);
        ImageLoader.getInstance(context).loadImage(bannerItem.getBannerImgUrl(), holder.img, 0f);
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks, and a null listener just drops them.
        holder.img.setOnClickListener(v -> {
            if (onBannerClickListener != null) {
                // The position is read at click time rather than captured at bind time, so it
                // stays right after items move.
                onBannerClickListener.onBannerClick(bannerItem, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return bannerItemList.size();
    }

    public interface OnBannerClickListener {
        void onBannerClick(MTopBannerData.BannerItem bannerItem, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final SuperDraweeView img;

        ViewHolder(View itemView) {
            super(itemView);
            // The whole item view is the image, so a click on the image is a click on the cell.
            img = (SuperDraweeView) itemView;
        }
    }
}
