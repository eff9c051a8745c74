/*
 * XBanner adapter that turns each page's model into a url string and loads it into that page's
 * ImageView.
 */
package com.lm.baiyuan.driver.home;

import android.view.View;
import android.widget.ImageView;

import com.lm.component_base.helper.ImageLoaderHelper;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * Loads a banner page's image url into the page's ImageView.
 */
public class BannerImageLoad implements XBanner.XBannerAdapter {
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The cast holds for models such as BannerDataUtil.BannerInfo. String.valueOf turns a null
        // url into the text "null".
        String url = String.valueOf(((SimpleBannerInfo) model).getXBannerUrl());
        ImageLoaderHelper.getInstance().load(banner.getContext(), url, (ImageView) view);
    }
}
