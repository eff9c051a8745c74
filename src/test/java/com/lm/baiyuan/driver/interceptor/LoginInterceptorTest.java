/*
 * Checks the app's ARouter login interceptor. With no access token in App.model, the main-screen
 * and order-detail routes open LoginActivity and carry the requested path in the "jumpPath" extra,
 * and a navigation with a callback reports itself as interrupted. The web-view route opens without
 * a token. Once a token is set, both session routes reach their own screens. Each started screen
 * is read through AppTest.nextStarted, because routes pass through the interceptor's thread pool.
 */
package com.lm.baiyuan.driver.interceptor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.base.WebViewActivity;
import com.lm.baiyuan.driver.home.MainActivity;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.baiyuan.driver.login.LoginActivity;
import com.lm.baiyuan.driver.order.OrderDetailActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class LoginInterceptorTest extends AppTest {

    /**
     * The intent from the latest navigate call, kept so a test can read its extras after checking
     * the class name.
     */
    private Intent next;

    /** Navigates to path through the app's route tables and returns the screen that opens. */
    private String navigate(String path) {
        // navigation() without a callback returns nothing useful here; the started activity is
        // taken from the Robolectric application's queue of started activities.
        ARouter.getInstance().build(path).navigation();
        next = nextStarted();
        return next.getComponent().getClassName();
    }

    @Test
    public void sessionRoutesGoToLoginWhileNoTokenIsKept() {
        assertEquals(LoginActivity.class.getName(), navigate("/goodsLaLa/mainActivity"));
        assertEquals("/goodsLaLa/mainActivity", next.getStringExtra("jumpPath"));
        assertEquals(LoginActivity.class.getName(), navigate("/order/orderDetailActivity"));
        assertEquals("/order/orderDetailActivity", next.getStringExtra("jumpPath"));
        // The held route ends at once as interrupted, instead of waiting out the interceptor.
        AtomicBoolean interrupted = new AtomicBoolean();
        // With a callback the test waits on onInterrupt instead of a started activity. If the
        // route arrived instead, onArrival would leave the flag unset and waitFor would fail after
        // 10 s.
        ARouter.getInstance().build("/order/orderDetailActivity").navigation(app, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                interrupted.set(true);
            }
        });
        waitFor(interrupted::get);
    }

    @Test
    public void webPageAndLoggedInDriversContinue() {
        assertEquals(WebViewActivity.class.getName(), navigate("/goodsLaLa/webViewActivity"));
        // Setting the token on the shared App.model is the only change before these routes pass
        // the interceptor.
        App.model.setAccess_token("token");
        assertEquals(MainActivity.class.getName(), navigate("/goodsLaLa/mainActivity"));
        assertEquals(OrderDetailActivity.class.getName(), navigate("/order/orderDetailActivity"));
    }
}
