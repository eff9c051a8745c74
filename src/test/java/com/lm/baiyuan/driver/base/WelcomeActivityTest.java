/*
 * Checks the splash screen: it is the manifest's launcher, shows a seconds countdown, and fills
 * App.model from the backend's configuration. It also fills the city picker's database. It leaves
 * for LoginActivity or MainActivity depending on whether a token is set, and each leaving test
 * keeps the start it reads in next.
 */
package com.lm.baiyuan.driver.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.home.MainActivity;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.baiyuan.driver.login.LoginActivity;
import backend.BackendServer;
import com.zaaach.citypicker.db.DBManager;
import com.zaaach.citypicker.model.CityEntity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeActivityTest extends AppTest {

    @Test
    public void launcherShowsCountdownAndLoadsConfigurationAndCities() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The launcher is resolved from the manifest rather than named, so this assertion fails if
        // the launcher activity changes.
        assertTrue(splash instanceof WelcomeActivity);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After 1.1 s the label must read a single digit from 1 to 4 followed by 秒.
        assertTrue(((TextView) splash.findViewById(R.id.textView)).getText().toString().matches("[1-4]秒"));

        // Waits on customer_center as the sign that the configuration reply has been applied; the
        // other fields are then read without waiting.
        waitFor(() -> !App.model.getCustomer_center().isEmpty());
        assertEquals(BackendServer.state().configuration().get("tel").getAsString(), App.model.getTel());
        assertTrue(App.model.getUser_treaty().startsWith("https://app.example/"));
        assertTrue(App.model.getPrivacy_policy().startsWith("https://app.example/"));
        assertTrue(App.model.getServer_terms().startsWith("https://app.example/"));
        assertTrue(!App.model.getOrder_finish_up_max().isEmpty());
        assertTrue(!App.model.getConsign_agreement().isEmpty());
        assertTrue(!App.model.getAbout_us().isEmpty());

        DBManager db = new DBManager(app);
        // The city list fills in the background, so the query repeats until it returns rows.
        waitFor(() -> !db.getAllCities().isEmpty());
        List<CityEntity> cities = db.getAllCities();
        assertTrue(cities.stream().anyMatch(c -> "重庆".equals(c.getCity())));
    }

    private Intent next;

    @Test
    public void aTapLeavesOnceForLoginWhileNoTokenIsKept() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(splash.findViewById(R.id.textView));
        assertTrue(splash.isFinishing());
        next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Six seconds is longer than the five that end the countdown in the last test, and no
        // second start may follow the tap's one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theCountdownEndSendsAKeptSessionToTheMainScreen() {
        // With a token set, the countdown's end leads to MainActivity instead of LoginActivity.
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
