/*
 * Drives the driver app's order screens under Robolectric against the in-process BackendServer,
 * checking both what each screen shows and what it changed in the backend's order records. Most
 * tests enter a screen the way the app does: open fires an ARouter route carrying order_id, takes
 * the intent that navigation started and builds that activity through start. Assertions then read
 * views by id, search view trees by text with find, and look up the backend's copy of an order
 * with order. Every test begins as the driver logged in by login, and several first edit the
 * shared order records to steer a screen into one branch.
 */
package com.lm.baiyuan.driver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.baiyuan.driver.mine.SettingPswActivity;
import com.lm.component_base.entity.KVEntity;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class OrderScreensTest extends AppTest {

    /**
     * OPEN is the order the tests grab; RUNNING is already under way, and its detail screen opens
     * on the 确认装货 step.
     */
    private static final String OPEN = "DD202612170001", RUNNING = "DD202612170005";

    @Before
    public void login() {
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
    }

    /**
     * Searches the backend state's orders for this order_sn; tests read results from the object it
     * returns and add fields such as use_time to it before a screen loads. An unknown number fails
     * the test with an AssertionError naming it.
     */
    private static JsonObject order(String sn) {
        for (JsonElement e : BackendServer.state().orders()) {
            if (sn.equals(e.getAsJsonObject().get("order_sn").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(sn);
    }

    /** Opens the route as the app does and starts the screen it asks for. */
    private <T extends Activity> T open(String path, String sn) {
        // Robolectric records the activity the route starts without launching it, so the next line
        // builds that screen from the recorded intent.
        ARouter.getInstance().build(path).withString("order_id", sn).navigation();
        return OrderScreensTest.<T>start(nextStarted()).get();
    }

    /**
     * Loads the class named in the intent's component and builds it with that same intent, so the
     * screen sees the extras the route put in; setup() takes it through create, start and resume.
     * A caller expecting the wrong T gets a ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> start(Intent intent) {
        return Robolectric.buildActivity((Class<T>) ReflectionHelpers.loadClass(
                OrderScreensTest.class.getClassLoader(), intent.getComponent().getClassName()), intent).setup();
    }

    /**
     * Throws a ClassCastException if the view is not a TextView, and a NullPointerException if the
     * screen has no view with this id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view under root showing text that contains the given text. */
    private static View find(View root, String text) {
        // Depth-first in child order with the root checked first, so the outermost, earliest match
        // wins; for a view that is not a ViewGroup the loop condition fails at once.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Counts the adapter's items, not the laid-out children, so rows scrolled out of view still
     * count.
     */
    private static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void grabDetailShowsTheOrderGrabsItAndOffersNavigation() {
        DriverOrderDataActivity screen = open("/order/dataActivity", OPEN);
        // Waiting on the shipper's name means the detail reply has reached the screen before the
        // fields below are read.
        waitFor(() -> text(screen, R.id.tv_title).equals("王女士"));
        // The shipper has no picture: the layout's placeholder stays.
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_avatar)).getDrawable());
        assertEquals(OPEN, text(screen, R.id.tv_order_num));
        assertEquals(2, count(screen, R.id.rv_address));
        click(screen.findViewById(R.id.ll_button_ok));
        // By the time the dialog opens the grab has gone through: the backend already records
        // driver 1 on the order.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("1", order(OPEN).get("driver_id").getAsString());
        // Confirming the dialog starts the navigation screen, with both address points in a
        // parcelable list under data.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Intent navigation = nextStarted();
        assertEquals(OrderNavigationActivity.class.getName(), navigation.getComponent().getClassName());
        assertEquals(2, navigation.getParcelableArrayListExtra("data").size());

        // A second driver now tries to grab the same order, which driver 1 already holds.
        App.model.setAccess_token(BackendServer.state().login("13800000002"));
        DriverOrderDataActivity other = open("/order/dataActivity", OPEN);
        click(other.findViewById(R.id.ll_button_ok));
        // Two Dorder/1011 entries in the call log mean this second grab reached the backend, so
        // the toast awaited next comes from its refusal.
        waitFor(() -> Collections.frequency(BackendServer.state().calls(), "Dorder/1011") == 2);
        waitFor(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal changes nothing: the order keeps its first driver and the button still
        // offers to grab.
        assertEquals("1", order(OPEN).get("driver_id").getAsString());
        assertEquals("立即抢单", text(other, R.id.tv_status));
    }

    @Test
    public void eachStepConfirmsItselfAndTheNextOpeningShowsTheNextUpToThePhotos() {
        // Grabs OPEN through the backend directly with the current driver's token, so the loop
        // below starts from the first step.
        JsonObject grab = new JsonObject();
        grab.addProperty("access_token", App.model.getAccess_token());
        grab.addProperty("order_sn", OPEN);
        BackendServer.state().call("Dorder", "1011", grab);
        order(OPEN).addProperty("use_time", "2099-01-01 09:00");    // loading early: asks first
        order(OPEN).addProperty("arrive_time", "2000-01-01 09:00"); // unloading late: no dialog
        // labels[k] is the button text at progress k; for example, after two confirmed steps the
        // screen opens on 确认到达最终目的地.
        String[] labels = {"确认到达发货地", "确认装货", "确认到达最终目的地", "确认完成"};
        for (int i = 1; i <= 4; i++) {
            // A copy of i, because the lambdas below may only capture effectively final variables.
            int step = i;
            OrderDetailActivity screen = open("/order/orderDetailActivity", OPEN);
            waitFor(() -> text(screen, R.id.tv_status).equals(labels[step - 1]));
            // Steps 2 and 4 fetch the allowed time before confirming; the click has to wait until
            // is_time holds that reply, or the screen would decide without it, as the next test
            // shows.
            if (step % 2 == 0) waitFor(() -> ReflectionHelpers.getField(screen, "is_time") != null);
            click(screen.findViewById(R.id.ll_button_ok));
            // Loading comes before the planned use_time, so the screen stays open and asks first;
            // tv_confirm in that dialog goes ahead.
            if (step == 2) {
                assertFalse(screen.isFinishing());
                click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            }
            assertTrue(screen.isFinishing());
            // Only steps 1 to 3 are awaited, because step 4 leaves progress unchanged at 3.
            if (step < 4) waitFor(() -> order(OPEN).get("progress").getAsInt() == step);
        }
        // Confirming completion only hands over to the photo screen for the same order.
        Intent photos = nextStarted();
        assertEquals(OrderConfirmCertification.class.getName(), photos.getComponent().getClassName());
        assertEquals(OPEN, photos.getStringExtra("order_id"));
        assertEquals(3, order(OPEN).get("progress").getAsInt());
    }

    @Test
    public void withoutTheTimeReplyTheStepConfirmsWithoutAsking() {
        order(RUNNING).addProperty("use_time", "尽快"); // the time check fails on the backend
        OrderDetailActivity screen = open("/order/orderDetailActivity", RUNNING);
        waitFor(() -> text(screen, R.id.tv_status).equals("确认装货"));
        // The time request failed and only showed this toast, so the click below confirms at once
        // without the dialog step 2 raised above, and RUNNING moves to progress 2.
        waitFor(() -> "服务器内部错误".equals(ShadowToast.getTextOfLatestToast()));
        click(screen.findViewById(R.id.ll_button_ok));
        assertTrue(screen.isFinishing());
        waitFor(() -> order(RUNNING).get("progress").getAsInt() == 2);
    }

    @Test
    public void contactCallWaitsForThePermissionAndNoNetworkClosesTheScreen() {
        OrderDetailActivity screen = open("/order/orderDetailActivity", RUNNING);
        waitFor(() -> text(screen, R.id.tv_title).equals("孙女士"));
        // Without CALL_PHONE the tap only asks for the permission: the one intent it starts is the
        // permission request, and no call follows.
        click(screen.findViewById(R.id.layout_phone));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // getNextStartedActivity takes intents off the queue one at a time, so null here proves
        // the tap started nothing after the request.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the same tap places the call directly with ACTION_CALL.
        click(screen.findViewById(R.id.layout_phone));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000005", call.getDataString());

        // With no active network, opening the screen closes it before any request is made: the
        // backend's call log is the same length before and after.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int sent = BackendServer.state().calls().size();
        OrderDetailActivity offline = open("/order/orderDetailActivity", RUNNING);
        assertTrue(offline.isFinishing());
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, BackendServer.state().calls().size());
    }

    @Test
    public void priceDetailAndCancelledOrderShowTheirData() {
        OrderDetailActivity detail = open("/order/orderDetailActivity", "DD202612160006");
        click(detail.findViewById(R.id.tv_price_detail));
        // The price screen is started by the detail screen's own intent, not by a route, so it is
        // built with start directly.
        PriceDetailActivity price = OrderScreensTest.<PriceDetailActivity>start(nextStarted()).get();
        waitFor(() -> text(price, R.id.tv_money).equals("¥65.00"));
        assertEquals("全程4.2公里", text(price, R.id.tv_distance));
        assertEquals(3, count(price, R.id.rv_money));

        // A cancelled order has its own route and screen, which show the cancel reason, the
        // vehicle type and both addresses.
        OrderCancelActivity cancelled = open("/order/orderCancelActivity", "DD202612150007");
        waitFor(() -> text(cancelled, R.id.tv_reason).equals("货主临时取消发货"));
        assertEquals("小面包车", text(cancelled, R.id.tv_need_type));
        assertEquals(2, count(cancelled, R.id.rv_address));
    }

    @Test
    public void photosUploadIntoTheirSlotsAndConfirmFinishesTheOrder() throws Exception {
        App.model.setOrder_finish_up_max("500");
        // Planting progress 3 puts RUNNING at the photo step, where the step test's last confirm
        // leads.
        order(RUNNING).addProperty("progress", 3);
        OrderConfirmCertification screen = open("/order/confirmCertificationActivity", RUNNING);
        // Confirming while every slot is empty is refused with a toast.
        click(screen.findViewById(R.id.tv_ok));
        assertEquals("最少上传一张图片", ShadowToast.getTextOfLatestToast());

        RecyclerView rows = screen.findViewById(R.id.rv_list);
        assertEquals(6, rows.getAdapter().getItemCount());
        // Tapping the third of the six slots opens a content picker for that slot.
        click(rows.getChildAt(2));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://photos/1");
        // The picked URI has to resolve to real bytes for the upload to have something to send, so
        // a PNG from the project's resources is registered behind it.
        shadowOf(app.getContentResolver()).registerInputStream(photo,
                new ByteArrayInputStream(Files.readAllBytes(Path.of("src/main/res/drawable/ic_order_upload.png"))));
        // Delivers the picker's result to the screen as if the user had chosen this photo.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // strings is the screen's per-slot list; a slot's key stays empty until its upload returns
        // an address, so slot 2 gets a non-empty key while slot 0, never picked, stays empty.
        List<KVEntity> slots = ReflectionHelpers.getField(screen, "strings");
        waitFor(() -> !slots.get(2).getKey().isEmpty());
        assertEquals("", slots.get(0).getKey());
        // A later pick that brings nothing keeps the uploaded picture enough to confirm.
        click(rows.getChildAt(3));
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent());
        waitFor(() -> ShadowToast.shownToastCount() == 2); // the upload of nothing fails
        assertEquals("", slots.get(3).getKey());

        click(screen.findViewById(R.id.tv_ok));
        waitFor(screen::isFinishing);
        // Confirming sets the order's status to 2 and sends the uploaded addresses; slot 2's
        // address is first in img_list, so the empty slots do not come before it.
        assertEquals(2, order(RUNNING).get("status").getAsInt());
        assertEquals(slots.get(2).getKey(), order(RUNNING).getAsJsonArray("img_list").get(0).getAsString());
    }

    @Test
    public void navigationRoutesThroughThePointsAndStartsOrOffersTheGpsSettings() {
        OrderDetailActivity detail = open("/order/orderDetailActivity", RUNNING);
        waitFor(() -> text(detail, R.id.tv_title).equals("孙女士"));
        // The express icon starts the navigation screen; the intent is kept so the screen can be
        // started twice below.
        click(detail.findViewById(R.id.iv_express));
        Intent intent = nextStarted();
        // The screen starts only after coarse location is granted, and the test then waits for the
        // route summary text to appear inside navi_view.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<OrderNavigationActivity> navigating = start(intent);
        waitFor(() -> find(navigating.get().findViewById(R.id.navi_view), "导航中：全程 4.3 公里") != null);
        navigating.pause().stop().destroy();

        // With the GPS provider off, the same start shows an AlertDialog instead, and its positive
        // button opens the system location settings.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<OrderNavigationActivity> gpsOff = start(intent);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
        gpsOff.pause().stop().destroy();
    }

    @Test
    public void urgentOrderChecksOnePayChoiceShowsTheRulerAndSubmitsToThePassword() {
        OrderUrgentActivity screen = Robolectric.buildActivity(OrderUrgentActivity.class).setup().get();
        // Each pair is a pay row and its check box.
        int[][] rows = {{R.id.ll_wx, R.id.cb_weixin}, {R.id.ll_alipay, R.id.cb_ali}, {R.id.ll_balance, R.id.cb_balance}};
        for (int[] row : rows) {
            click(screen.findViewById(row[0]));
            for (int[] other : rows) {
                // other == row compares array references and is true only for the pair just
                // tapped, so each tap must check its own box and clear the other two.
                assertEquals(other == row, ((CheckBox) screen.findViewById(other[1])).isChecked());
            }
        }
        View ruler = screen.findViewById(R.id.ruler);
        // One ruler unit is 8 dp in pixels; at density 1 that is 8 px, so the drag below goes from
        // x 400 to x 360, five units, and the toast must read 5.
        float unit = 8 * screen.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 400 - 5 * unit, 10, 0));
        assertEquals("5", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.tv_submit));
        assertEquals(SettingPswActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The evaluation screen also opens without any extras, and must stay open with its 订单评价
        // title visible.
        OrderEvaluationActivity evaluation = Robolectric.buildActivity(OrderEvaluationActivity.class).setup().get();
        assertFalse(evaluation.isFinishing());
        assertTrue(find(evaluation.getWindow().getDecorView(), "订单评价").isShown());
    }
}
