/*
 * Tests the phone-number change screen against the in-process BackendServer. A logged-in driver
 * asks for a code on the new number, types the code the backend issued and a password, and
 * submits; the profile screen opened earlier must then show the new number once it is paused and
 * resumed. A code the backend refuses leaves the screen open with the backend's message. A
 * malformed number or an empty field is stopped on the device before any backend call is logged.
 */
package com.lm.baiyuan.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.host.AppTest;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MinePhoneActivityTest extends AppTest {

    /**
     * Eleven digits; the malformed case types only the first seven of these.
     */
    private static final String NEW_PHONE = "13700000009";

    @Test
    public void codeToTheNewPhoneThenPhoneCodeAndPasswordChangeIt() {
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
        // The profile is built before the change so that it can be paused and resumed at the end,
        // which proves it loads the number again rather than keeping the one it showed when
        // created.
        ActivityController<SettingActivity> profile = Robolectric.buildActivity(SettingActivity.class).setup();
        MinePhoneActivity screen = Robolectric.buildActivity(MinePhoneActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();

        type(root, R.id.tv_phone, NEW_PHONE);
        click(screen.findViewById(R.id.tv_get_code));
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send the get-code button is disabled, unlike after the rejected
        // number in the last case, where it stays enabled.
        assertFalse(screen.findViewById(R.id.tv_get_code).isEnabled());
        // The code is read back from the backend's own record for the new number, so whatever code
        // the fake server made up is the one submitted.
        type(root, R.id.tv_code, BackendServer.state().code(NEW_PHONE, 3));
        type(root, R.id.ed_pwd, "123456");
        click(screen.findViewById(R.id.tv_submit));
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the profile is what makes it fetch the account again; the wait then
        // sees the new phone number.
        profile.pause().resume();
        waitFor(() -> NEW_PHONE.equals(SettingActivityTest.text(profile.get(), R.id.tv_phone)));
    }

    @Test
    public void aRefusedChangeSaysWhy() {
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
        MinePhoneActivity screen = Robolectric.buildActivity(MinePhoneActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        type(root, R.id.tv_phone, NEW_PHONE);
        type(root, R.id.tv_code, "000000");
        type(root, R.id.ed_pwd, "123456");
        click(screen.findViewById(R.id.tv_submit));
        // Only the wrong code differs from the first case, so this backend message is the reason
        // the change was refused, and the screen must stay open.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void malformedPhoneOrEmptyFieldIsStopped() {
        // No login here: the checks must act before any request, which the empty call log at the
        // end confirms.
        MinePhoneActivity screen = Robolectric.buildActivity(MinePhoneActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        type(root, R.id.tv_phone, "1370000");
        click(screen.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.tv_get_code).isEnabled());

        // The number is now valid and the code is filled, so only the empty password field can be
        // what stops this submit.
        type(root, R.id.tv_phone, NEW_PHONE);
        type(root, R.id.tv_code, "123456");
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请填写信息完整后再提交", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(BackendServer.state().calls().isEmpty());
    }
}
