/*
 * The Gson target for a module's banner list; on a click, each banner's JumpBean is read by
 * JumpNavigator and TrackUtils.
 */
package com.ralrevo.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * The banners of a home module, parsed with Gson from its module data JSON.
 */
public class MTopBannerData {

    /**
     * Null, not an empty list, when the JSON has no bannerItemList key.
     */
    private List<BannerItem> bannerItemList;

    public List<BannerItem> getBannerItemList() {
        return bannerItemList;
    }

    public static class BannerItem {

        private String bannerImgUrl;
        /**
         * Null when a banner's JSON has no jumpBean.
         */
        private JumpBean jumpBean;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
