package com.lm.baiyuan.driver.interceptor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.baiyuan.driver.login.LoginActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class LoginInterceptorTest extends AppTest {

    private final AtomicReference<String> outcome = new AtomicReference<>();
    private Intent login;

    private void route(int extra) {
        Postcard postcard = new Postcard("/goodsLaLa/walletActivity", "goodsLaLa");
        postcard.setExtra(extra);
        postcard.setTimeout(1);
        InterceptorService interceptors = (InterceptorService) ARouter.getInstance().build("/arouter/service/interceptor").navigation();
        interceptors.doInterceptions(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard p) {
                outcome.set("continue");
            }

            @Override
            public void onInterrupt(Throwable exception) {
                outcome.set("interrupt");
            }
        });
        waitFor(() -> outcome.get() != null);
    }

    @Test
    public void routeThatNeedsLoginGoesToLoginWhileNoTokenIsKept() {
        route(1001);
        assertEquals("interrupt", outcome.get());
        waitFor(() -> (login = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("/goodsLaLa/walletActivity", login.getStringExtra("jumpPath"));
    }

    @Test
    public void otherRoutesAndLoggedInDriversContinue() {
        route(0);
        assertEquals("continue", outcome.get());
        outcome.set(null);
        App.model.setAccess_token("token");
        route(1001);
        assertEquals("continue", outcome.get());
    }
}
