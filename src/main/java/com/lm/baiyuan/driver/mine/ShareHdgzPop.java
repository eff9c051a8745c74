/*
 * Shows a centred popup whose layout holds a single WebView that loads a fixed description page
 * once the popup is created. onCreate finds the WebView, configures its settings and clients, then
 * starts the load, so the view exists before any of it runs.
 */
package com.lm.baiyuan.driver.mine;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lm.baiyuan.driver.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ShareHdgzPop extends CenterPopupView {
    WebView share_hdgz_web;

    public ShareHdgzPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_hdgz_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        share_hdgz_web = findViewById(R.id.share_hdgz_web);

        WebSettings settings=share_hdgz_web.getSettings();
        settings.setJavaScriptEnabled(true);//启用js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A default WebViewClient keeps links loading inside this WebView rather than passing them
        // to another app.
        share_hdgz_web.setWebChromeClient(new WebChromeClient());
        share_hdgz_web.setWebViewClient(new WebViewClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        share_hdgz_web.loadUrl("https://app.example/Content/description.html");

    }
}
