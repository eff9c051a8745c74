/*
 * Drives MainActivity with a driver logged in against BackendServer. It covers the login path, the
 * three bottom tabs and their fragments, and the order hall's paging, refresh and filter. It also
 * covers the work and order switches, grabbing an order, the unread badge, the mine tab's entries,
 * reloading on tab changes, and the update dialog. Most tests start from openMain, which logs the
 * driver in, builds the screen and clears its first start. They then wait for the backend's
 * effects, either on screen or in BackendServer's state and call log.
 */
package com.lm.baiyuan.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.home.fragment.HomeFragment;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.baiyuan.driver.login.LoginActivity;
import com.lm.baiyuan.driver.mine.ServiceActivity;
import com.lm.baiyuan.driver.mine.SettingActivity;
import com.lm.baiyuan.driver.mine.ShareActivity;
import com.lm.baiyuan.driver.mine.fragment.MineFragment;
import com.lm.baiyuan.driver.notice.NoticeActivity;
import com.lm.baiyuan.driver.order.OrderNavigationActivity;
import com.lm.baiyuan.driver.order.fragment.OrderRecordFragment;
import com.lm.baiyuan.driver.wallet.WalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    /**
     * Holds the last start read through nextStarted.
     */
    private Intent next;

    private MainActivity openMain() {
        // The token is set before the screen is built, so the screen's first requests are made as
        // this driver.
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The main screen's permission request is the first start; the tests check what follows.
        drainStarted();
        return main;
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first visible fragment, or null when none is visible.
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static RecyclerView hall(MainActivity main) {
        return main.findViewById(R.id.rlv_home);
    }

    /** Scrolls from the top to the end, which asks for the next page. */
    private void scrollToEnd(RecyclerView rows) {
        // Starting at the top means the 10000-pixel scroll always travels down to the last row,
        // which asks for the next page.
        rows.scrollToPosition(0);
        settle();
        rows.scrollBy(0, 10000);
        settle();
    }

    @Test
    public void loginLeadsToTheMainScreenWhoseTabsShowOnePageEach() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(login.getWindow().getDecorView(), R.id.et_phone, "13800000001");
        type(login.getWindow().getDecorView(), R.id.et_pass, "123456");
        // The agreement is ticked before tapping login, and the start that follows is the main
        // screen, kept in next.
        click(login.findViewById(R.id.ll_agreement));
        click(login.findViewById(R.id.tv_login));
        next = nextStarted();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        assertTrue(shown(main) instanceof HomeFragment);

        main.findViewById(R.id.navigation_dashboard).performClick();
        settle();
        assertTrue(shown(main) instanceof OrderRecordFragment);
        main.findViewById(R.id.navigation_notifications).performClick();
        settle();
        assertTrue(shown(main) instanceof MineFragment);
        // After three tab switches, exactly one fragment is visible.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        // Going back to a tab shows its page again instead of adding another.
        main.findViewById(R.id.navigation_home).performClick();
        main.findViewById(R.id.navigation_dashboard).performClick();
        settle();
        // Each page is kept once, so a second visit adds no second HomeFragment or
        // OrderRecordFragment.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderRecordFragment).count());
    }

    @Test
    public void hallPagesRefreshesAndFilters() {
        // The hall lists this city's orders, and the backend starts with two of them.
        App.model.setCity("重庆");
        JsonObject template = BackendServer.state().orders().get(0).getAsJsonObject();
        for (int i = 0; i < 12; i++) {
            // Copied so the template stays unchanged; each copy gets its own order_sn, with
            // suffixes 10 to 21.
            JsonObject copy = template.deepCopy();
            copy.addProperty("order_sn", "DD2026121799" + (10 + i));
            BackendServer.state().orders().add(copy);
        }
        MainActivity main = openMain();
        RecyclerView rows = hall(main);
        // Two orders plus twelve copies make 14. Pages hold 10, so the first page shows 10 rows
        // and the scroll to the end adds the last 4.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);

        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 14);

        // 13 of the 14 are urgent: the filter holds on the next page and after a refresh.
        click(main.findViewById(R.id.iv_choose));
        // Ticking urgent and confirming reloads from page one: 10 rows, then 13 after the next
        // page.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cb_urgent));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 13);

        ((SmartRefreshLayout) main.findViewById(R.id.srl_layout)).autoRefresh();
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
    }

    @Test
    public void switchesChangeTheDriversStateOnTheBackend() {
        // The record the backend holds is edited directly, and the waits below read it again after
        // each click.
        JsonObject driver = BackendServer.state().driverByMobile("13800000001");
        driver.addProperty("is_work", 0);
        MainActivity main = openMain();
        CheckBox work = main.findViewById(R.id.cb_left_state);
        CheckBox orders = main.findViewById(R.id.cb_state);
        // While the driver is off duty, the order switch is not shown.
        assertEquals(View.INVISIBLE, orders.getVisibility());

        click(work);
        // Going on duty sets is_work to 1 and shows the order switch. Taking orders then sets
        // work_type to 2 and App.model's order state.
        waitFor(() -> driver.get("is_work").getAsInt() == 1);
        waitFor(() -> orders.getVisibility() == View.VISIBLE);
        click(orders);
        waitFor(() -> driver.has("work_type") && driver.get("work_type").getAsInt() == 2);
        waitFor(() -> App.model.getOrderState());
        click(work);
        // Going off duty sets is_work back to 0 and hides the order switch again.
        waitFor(() -> driver.get("is_work").getAsInt() == 0);
        waitFor(() -> orders.getVisibility() == View.INVISIBLE);

        // Off duty the backend pauses orders but refuses to take them, and the switch goes back off.
        click(orders);
        waitFor(() -> !App.model.getOrderState());
        click(orders);
        waitFor(() -> !orders.isChecked());
        assertFalse(App.model.getOrderState());
    }

    @Test
    public void aDriverOnDutyTakingOrdersFindsBothSwitchesOnWhenNothingIsKept() {
        JsonObject driver = BackendServer.state().driverByMobile("13800000001");
        // The backend reports the driver on duty with work_type 2 from the start, so both switches
        // must come up on from the backend's state.
        driver.addProperty("is_work", 1);
        driver.addProperty("work_type", 2);
        MainActivity main = openMain();
        CheckBox orders = main.findViewById(R.id.cb_state);
        waitFor(() -> App.model.getWorkState());
        assertEquals(View.VISIBLE, orders.getVisibility());
        assertTrue(orders.isChecked());
    }

    @Test
    public void grabbingTakesTheOrderOffTheHallAndOffersNavigation() {
        App.model.setCity("重庆");
        MainActivity main = openMain();
        RecyclerView rows = hall(main);
        // These are the two 重庆 orders, and row 1 is the specified one.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The second row is a specified order: it asks before grabbing.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_grab));
        click(confirmOfLatestDialog());
        // The backend stores the grabbing driver's id, "1", on the order, and the hall drops to
        // one row.
        waitFor(() -> "1".equals(grabbedBy("DD202612170002")));
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        // A second dialog offers navigation, and confirming it starts OrderNavigationActivity.
        click(confirmOfLatestDialog());
        next = nextStarted();
        assertEquals(OrderNavigationActivity.class.getName(), next.getComponent().getClassName());

        settle();
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        next = nextStarted();
        // Tapping the remaining row opens its detail with order_id set to the other order's
        // number.
        assertEquals("DD202612170001", next.getStringExtra("order_id"));
    }

    /**
     * Searches the backend's orders by order_sn. Null means either no such order or no driver_id,
     * with a JSON null counting as none.
     */
    private static String grabbedBy(String orderSn) {
        for (com.google.gson.JsonElement e : BackendServer.state().orders()) {
            JsonObject o = e.getAsJsonObject();
            if (orderSn.equals(o.get("order_sn").getAsString())) {
                return o.has("driver_id") && !o.get("driver_id").isJsonNull() ? o.get("driver_id").getAsString() : null;
            }
        }
        return null;
    }

    @Test
    public void unreadBadgeOpensTheNoticesWhichClearIt() {
        MainActivity main = openMain();
        TextView badge = main.findViewById(R.id.tv_unread);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The badge shows the backend's two unread notices.
        assertEquals("2", badge.getText().toString());

        click(main.findViewById(R.id.iv_message));
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), next.getComponent().getClassName());
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class, next).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_notice);
        // The notice list may get its adapter later, hence the null check before counting its two
        // rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        ((SmartRefreshLayout) main.findViewById(R.id.srl_layout)).autoRefresh();
        waitFor(() -> badge.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void mineTabShowsTheDriverAndOpensEachEntry() {
        MainActivity main = openMain();
        main.findViewById(R.id.navigation_notifications).performClick();
        settle();
        TextView name = main.findViewById(R.id.tv_name);
        waitFor(() -> "张师傅".contentEquals(name.getText()));
        assertEquals("1280.50", ((TextView) main.findViewById(R.id.tv_balance)).getText().toString());
        // Entries and screens pair by index: ll_info opens SettingActivity, ll_share opens
        // ShareActivity, and so on.
        int[] entries = {R.id.ll_info, R.id.ll_share, R.id.ll_wallet, R.id.ll_service};
        Class<?>[] screens = {SettingActivity.class, ShareActivity.class, WalletActivity.class, ServiceActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aTabShownAgainLoadsAgain() {
        MainActivity main = openMain();
        RecyclerView rows = hall(main);
        // With the starting city the hall shows 4 rows; after the city is set to 重庆市 it shows 2.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        main.findViewById(R.id.navigation_notifications).performClick();
        settle();
        TextView balance = main.findViewById(R.id.tv_balance);
        waitFor(() -> "1280.50".contentEquals(balance.getText()));
        main.findViewById(R.id.navigation_dashboard).performClick();
        // Each show of the record tab adds two calls keyed Dorder/1001, so the first show brings
        // the count to 2.
        waitFor(() -> recordRequests() == 2);

        // A fix moves the driver to 重庆 and the backend's balance changes while the tabs are kept.
        App.model.setCity("重庆市");
        // The balance is changed on the backend while the mine tab is kept, so showing that tab
        // again must read 999.00.
        BackendServer.state().driverByMobile("13800000001").addProperty("balance", "999.00");
        main.findViewById(R.id.navigation_home).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        main.findViewById(R.id.navigation_notifications).performClick();
        waitFor(() -> "999.00".contentEquals(balance.getText()));
        // The record pages load again, and their 30-second refresh runs again.
        main.findViewById(R.id.navigation_dashboard).performClick();
        waitFor(() -> recordRequests() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // The second show brings the count to 4. Then 31 s of looper time pass one 30-second tick,
        // adding 2 more for a total of 6.
        waitFor(() -> recordRequests() == 6);
    }

    private static long recordRequests() {
        // Counts the entries in the backend's call log equal to the key; the log holds calls from
        // every earlier step of the test.
        return BackendServer.state().calls().stream().filter("Dorder/1001"::equals).count();
    }

    @Test
    public void updateDialogOnlyForANewerBuild() {
        openMain();
        // The seeded update is newer than the build, so opening the screen shows the dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // reset clears the latest dialog, so a null below means no new dialog was shown.
        ShadowAlertDialog.reset();
        BackendServer.state().seed().getAsJsonObject("update").addProperty("version", "1.0.0");
        openMain();
        settle();
        // The log now holds two Utils/1002 calls, one per openMain, so the second check has been
        // answered before the assertion.
        waitFor(() -> BackendServer.state().calls().stream().filter("Utils/1002"::equals).count() == 2);
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
