// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean); not the vendor's code.
package com.umeng.socialize.bean;

/** Share targets: WeChat chat and WeChat moments. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
