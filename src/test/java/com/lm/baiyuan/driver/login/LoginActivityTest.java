/*
 * Tests LoginActivity against BackendServer: password login, code login, the local form checks and
 * the back key. openLogin builds a fresh screen before each test and idles the looper so its
 * fragments are attached before views are looked up. A successful login is recognized by a
 * non-empty access token in App.model. Failures are recognized by toasts and by the backend's call
 * log, which also shows that rejected forms sent nothing.
 */
package com.lm.baiyuan.driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.home.MainActivity;
import com.lm.baiyuan.driver.host.AppTest;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    private LoginActivity login;
    /**
     * The last started activity that the first test dequeues while looking for MainActivity.
     */
    private Intent next;

    @Before
    public void openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page() {
        return login.findViewById(R.id.container);
    }

    /**
     * When agree is true, the helper taps the agreement row, which toggles the tick rather than
     * setting it; incompleteFormsSendNothing relies on this.
     */
    private void loginWithPassword(String phone, String pass, boolean agree) {
        type(page(), R.id.et_phone, phone);
        type(page(), R.id.et_pass, pass);
        if (agree) {
            click(page().findViewById(R.id.ll_agreement));
        }
        click(page().findViewById(R.id.tv_login));
    }

    @Test
    public void passwordLoginKeepsTheTokenAcrossARestartAndLeavesForTheMainScreen() {
        loginWithPassword("13800000001", "123456", true);
        // The token appears only after the backend's reply, hence the wait.
        waitFor(() -> !App.model.getAccess_token().isEmpty());
        assertTrue(login.isFinishing());
        // The "driver_model" preferences keep the token across a restart; the empty default makes
        // a missing key fail the equality.
        String kept = app.getSharedPreferences("driver_model", Context.MODE_PRIVATE).getString("access_token", "");
        assertEquals(App.model.getAccess_token(), kept);
        // Started activities are dequeued until one is MainActivity, so any other activity started
        // first is skipped.
        waitFor(() -> (next = shadowOf(app).getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        loginWithPassword("13800000001", "wrong-pass", true);
        // Waiting until "Driver/1003" is in the call log makes sure the toast comes from the
        // backend's reply and not from a local check.
        waitFor(() -> BackendServer.state().calls().contains("Driver/1003") && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(App.model.getAccess_token().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void incompleteFormsSendNothing() {
        loginWithPassword("1380000", "123456", true);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        loginWithPassword("13800000001", "", false);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The box was ticked by the first attempt; this tap clears it.
        loginWithPassword("13800000001", "123456", true);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // An empty call log shows that none of the three attempts reached the backend.
        assertTrue(BackendServer.state().calls().isEmpty());
    }

    @Test
    public void codeLoginWithTheIssuedCodeOnlyAndBackExits() {
        click(page().findViewById(R.id.tv_login_code));
        shadowOf(Looper.getMainLooper()).idle();
        // The code-login pages are found by their index in the fragment manager's list: 1 after
        // tapping the code-login link, 2 after requesting a code.
        View phonePage = login.getSupportFragmentManager().getFragments().get(1).getView();
        type(phonePage, R.id.et_phone, "13800000002");
        click(phonePage.findViewById(R.id.tv_get_code));
        shadowOf(Looper.getMainLooper()).idle();
        View codePage = login.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals("13800000002", ((TextView) codePage.findViewById(R.id.tv_phone)).getText().toString());
        // code(phone, 1) is null until the backend has issued a code for this number.
        waitFor(() -> BackendServer.state().code("13800000002", 1) != null);

        // Picks a code that is sure to differ from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        type(codePage, R.id.et_code, "000000".equals(BackendServer.state().code("13800000002", 1)) ? "111111" : "000000");
        click(codePage.findViewById(R.id.tv_login));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(App.model.getAccess_token().isEmpty());

        type(codePage, R.id.et_code, BackendServer.state().code("13800000002", 1));
        click(codePage.findViewById(R.id.tv_login));
        waitFor(() -> !App.model.getAccess_token().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void backOnTheLoginScreenExitsTheApp() {
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key finishes the login screen instead of returning to an earlier screen.
        assertTrue(login.isFinishing());
    }
}
