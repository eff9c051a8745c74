/*
 * Opens the page given by the caller's "url" extra with JavaScript enabled. Links load inside this
 * WebView. The title bar closes the screen on any action and shows each title the page reports.
 */
package com.lm.baiyuan.driver.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * Shows the page of the "url" extra (agreements, terms); the page's title goes into the title bar.
 */
public class WebViewActivity extends BaseMvpAcitivity<BaseContract.BaseView, BaseContract.BasePresenter<BaseContract.BaseView>> {

    @Override
    public int getContentId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initWidget() {
        // Kept in a local so the chrome client below can write titles into its centre text.
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((view, action, extra) -> finish());

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called again whenever the page reports a new title, so the bar follows the
                // current page.
                titleBar.getCenterTextView().setText(title);
            }
        });
        // The caller must set the "url" extra; nothing else gives the page an address.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public BaseContract.BasePresenter<BaseContract.BaseView> createPresenter() {
        // No presenter or view is created for this screen.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
