package com.lm.baiyuan.driver.home;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns image urls into XBanner data, one page per url.
 */
public class BannerDataUtil {

    public static List<BannerInfo> getUrls(List<String> urls) {
        List<BannerInfo> list = new ArrayList<>();
        for (String url : urls) {
            list.add(new BannerInfo(url));
        }
        return list;
    }

    /**
     * One banner page: its image url.
     */
    public static class BannerInfo extends SimpleBannerInfo {
        private final String url;

        public BannerInfo(String url) {
            this.url = url;
        }

        @Override
        public Object getXBannerUrl() {
            return url;
        }
    }
}
