// Stand-in for XBanner's SimpleBannerInfo (com.stx.xhb.xbanner.entity); not the library's code.
package com.stx.xhb.xbanner.entity;

/** Base of one banner page's data; XBanner hands the item itself to XBannerAdapter.loadBanner as the model. */
public abstract class SimpleBannerInfo {
    /** What the page shows, e.g. an image url. */
    public abstract Object getXBannerUrl();
}
