/*
 * Drives the forgot-password screen against BackendServer: request a code, enter a wrong and then
 * the stored ID number, pass the new-password checks, and submit. Two logins through LoginModel
 * then show that the new password works and "123456" no longer does. Steps wait on toasts, view
 * visibility or finishing, because backend replies arrive on another thread.
 */
package com.lm.baiyuan.driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.baiyuan.driver.login.entity.LoginEntity;
import com.lm.baiyuan.driver.login.mvp.LoginModel;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ForgotPassActivityTest extends AppTest {

    /**
     * The backend knows this number as a driver, since driverByMobile returns its record, and
     * LoginActivityTest logs it in with "123456".
     */
    private static final String PHONE = "13800000001";

    /** Logs in through LoginModel and returns the backend's message, or null on success. */
    private String login(String pass) {
        // outcome[0] records that a callback ran and outcome[1] holds the error message; on
        // success outcome[1] stays null, which is what login returns.
        String[] outcome = new String[2];
        LoginModel.getInstance().loginWithPass(PHONE, pass, new ProgressDialogCallBack<LoginEntity>(app) {
            @Override
            public void onSuccess(LoginEntity loginEntity) {
                outcome[0] = "ok";
            }

            @Override
            public void onError(ApiException e) {
                outcome[0] = "error";
                outcome[1] = e.getMessage();
            }
        });
        // waitFor idles the main looper, where the callbacks are delivered.
        waitFor(() -> outcome[0] != null);
        return outcome[1];
    }

    @Test
    public void codeThenIdentityThenNewPasswordReplacesTheOldOne() {
        ForgotPassActivity screen = Robolectric.buildActivity(ForgotPassActivity.class).setup().get();
        type(screen.getWindow().getDecorView(), R.id.et_phone, PHONE);
        click(screen.findViewById(R.id.tv_get_code));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.findViewById(R.id.tv_get_code).isEnabled());

        // The code comes from the backend's state, so this step can only fail on the ID number.
        type(screen.getWindow().getDecorView(), R.id.et_code, BackendServer.state().code(PHONE, 2));
        type(screen.getWindow().getDecorView(), R.id.et_id_card, "500101199001010000");
        click(screen.findViewById(R.id.tv_next));
        // Waits for any toast after the code-sent one, that is, the rejection of the wrong ID
        // number; the password part must stay hidden after it.
        waitFor(() -> !"验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_ok).getVisibility());

        // The matching ID number is read from the backend's own driver record, so the test keeps
        // no copy of it.
        String idNum = BackendServer.state().driverByMobile(PHONE).get("id_num").getAsString();
        type(screen.getWindow().getDecorView(), R.id.et_id_card, idNum);
        click(screen.findViewById(R.id.tv_next));
        waitFor(() -> screen.findViewById(R.id.tv_ok).getVisibility() == View.VISIBLE);

        type(screen.getWindow().getDecorView(), R.id.et_pass, "abc");
        type(screen.getWindow().getDecorView(), R.id.et_confirm_pass, "abc");
        click(screen.findViewById(R.id.tv_ok));
        // This toast is read with no waitFor, so the too-short and mismatch messages come from the
        // screen's own checks before any request.
        assertEquals("新密码最少输入六位", ShadowToast.getTextOfLatestToast());
        type(screen.getWindow().getDecorView(), R.id.et_pass, "new-pass-1");
        type(screen.getWindow().getDecorView(), R.id.et_confirm_pass, "new-pass-2");
        click(screen.findViewById(R.id.tv_ok));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        type(screen.getWindow().getDecorView(), R.id.et_confirm_pass, "new-pass-1");
        click(screen.findViewById(R.id.tv_ok));
        // The screen finishes only after the backend accepts the new password.
        waitFor(screen::isFinishing);
        assertNull(login("new-pass-1"));
        assertNotNull(login("123456"));
    }
}
