/*
 * Tests the more-settings screen for a logged-in driver. The sound checkbox is stored in App.model
 * and passed on to the Umeng PushAgent, and a second instance of the screen shows the stored
 * value. The rows start the password, terms and charges screens. Logout opens login, clears the
 * token and city, and keeps the treaty from the backend configuration. Reusing the old token
 * afterwards shows that the backend no longer accepts it.
 */
package com.lm.baiyuan.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.home.ChargesActivity;
import com.lm.baiyuan.driver.login.ForgotPassActivity;
import com.lm.baiyuan.driver.login.LoginActivity;
import com.lm.baiyuan.driver.host.AppTest;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MoreSettingActivityTest extends AppTest {

    private MoreSettingActivity screen;
    /**
     * A field and not a local, because the wait condition in the agreement step assigns it inside
     * a lambda.
     */
    private Intent next;

    @Before
    public void open() {
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
        // Built fresh before each test with a new login, so no test sees the checkbox or intents
        // left by another.
        screen = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
    }

    @Test
    public void soundSwitchIsKeptAcrossRestartsAndReachesThePushService() {
        CheckBox sound = screen.findViewById(R.id.cb_set_sound);
        // Sound starts on. One click must turn off both the stored preference and the push SDK's
        // notification sound.
        assertTrue(sound.isChecked());
        click(sound);
        assertFalse(App.model.getPushVoice());
        assertEquals(MsgConstant.NOTIFICATION_PLAY_SDK_DISABLE, PushAgent.getInstance(app).getNotificationPlaySound());

        // A second instance reads the stored preference, so its box starts unchecked; ticking it
        // must set the SDK back to its enable value.
        MoreSettingActivity again = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        CheckBox kept = again.findViewById(R.id.cb_set_sound);
        assertFalse(kept.isChecked());
        click(kept);
        assertEquals(MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE, PushAgent.getInstance(app).getNotificationPlaySound());
    }

    @Test
    public void rowsOpenPasswordTermsAndCharges() {
        click(screen.findViewById(R.id.ll_set_psw));
        assertEquals(ForgotPassActivity.class.getName(), nextStarted().getComponent().getClassName());

        App.model.setServer_terms("https://app.example/terms");
        // Cleared so that an intent left by an earlier click cannot satisfy the wait below.
        next = null;
        click(screen.findViewById(R.id.ll_agreement));
        // Without the web page's route the router names the path it was asked for.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("/goodsLaLa/webViewActivity")
                || (next = shadowOf(app).getNextStartedActivity()) != null);
        // The URL is checked only in the branch where a screen actually started; the toast branch
        // has no intent to inspect.
        if (next != null) {
            assertEquals("https://app.example/terms", next.getStringExtra("url"));
        }

        click(screen.findViewById(R.id.ll_standard));
        assertEquals(ChargesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutForgetsTheDriverKeepsTheConfigurationOpensLoginAndEndsTheToken() {
        String token = App.model.getAccess_token();
        // The treaty is backend configuration, which logout must keep, while the city belongs to
        // the driver and must be cleared.
        String treaty = BackendServer.state().configuration().get("treaty_driver").getAsString();
        App.model.setUser_treaty(treaty);
        App.model.setCity("重庆");
        click(screen.findViewById(R.id.tv_logout));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(App.model.getAccess_token().isEmpty());
        assertTrue(App.model.getCity().isEmpty());
        assertEquals(treaty, App.model.getUser_treaty());

        // Putting the old token back and opening the profile makes the backend refuse it, which
        // shows logout ended the token on the server and not only on the device.
        App.model.setAccess_token(token);
        Robolectric.buildActivity(SettingActivity.class).setup();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
