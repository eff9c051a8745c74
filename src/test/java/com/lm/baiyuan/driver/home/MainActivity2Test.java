/*
 * Drives MainActivity2 through its address rows, filled from location through the AliMap picker,
 * and the add and delete limits. It also covers the date, time and category pickers, the car
 * banner switch, and the drawer with its links. The Geocoder shadow gives every fix the same
 * street, so a picked row's text is known. The helpers lay out the RecyclerView by hand before
 * reading rows, and they pass the picker's result back to the screen because each activity is
 * built on its own.
 */
package com.lm.baiyuan.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.alimap.AliMap;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.baiyuan.driver.login.LoginActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@Config(shadows = MainActivity2Test.StreetGeocoder.class)
public class MainActivity2Test extends AppTest {

    /** The platform geocoder answering every fix with one street address. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.CHINA);
            a.setThoroughfare("人民路");
            a.setSubThoroughfare("8号");
            a.setAddressLine(0, "重庆市渝中区人民路8号");
            return Collections.singletonList(a);
        }
    }

    private MainActivity2 open() {
        MainActivity2 screen = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Runs work that setup posted to the main looper, such as adapter updates, before the test
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View row(Activity screen, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = screen.findViewById(R.id.rv_address);
        // measure(0, 0) means UNSPECIFIED with size 0. The 1000 by 5000 layout then binds view
        // holders for rows down the list, and a position without a holder would make itemView
        // throw.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity screen, int position) {
        View row = row(screen, position);
        // Rows read as address|local, so an empty local leaves a trailing bar, as in 请输入收货地址|.
        return ((TextView) row.findViewById(R.id.tv_address)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_local)).getText();
    }

    private static int rows(Activity screen) {
        // Counts the adapter's items, whether laid out or not.
        return ((RecyclerView) screen.findViewById(R.id.rv_address)).getAdapter().getItemCount();
    }

    /** Taps a row, runs the picker it starts and hands its result back; returns the picker. */
    private AliMap pick(MainActivity2 screen, int position, boolean confirm) {
        click(row(screen, position));
        // The request code equals the row position, which is how the result gets back to the
        // tapped row.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AliMap.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(position, started.requestCode);
        AliMap map = Robolectric.buildActivity(AliMap.class, started.intent).setup().get();
        // Waits until the picker has filled its address field, so that a confirm returns an
        // address.
        waitFor(() -> ((TextView) map.findViewById(R.id.et_address)).length() > 0);
        if (confirm) {
            click(map.findViewById(R.id.tv_ok));
        } else {
            map.onBackPressed();
        }
        assertTrue(map.isFinishing());
        // Robolectric does not carry results between activities built on their own, so the
        // picker's code and intent are delivered to the screen here.
        shadowOf(screen).receiveResult(started.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        return map;
    }

    @Test
    public void addressRowsArePickedFromTheLocationAddedUpToNineAndDeleted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.56);
        fix.setLongitude(106.55);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Set before open(), so the fix is already the last known location when the screen is
        // created.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity2 screen = open();
        // The screen starts with two rows. Row 1 is then picked and confirmed, and row 0 is picked
        // and cancelled.
        assertEquals(2, rows(screen));
        String first = rowText(screen, 0);

        AliMap map = pick(screen, 1, true);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("人民路8号|重庆市渝中区人民路8号", rowText(screen, 1));
        assertEquals(first, rowText(screen, 0));

        map = pick(screen, 0, false);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(map).getResultCode());
        // A back press gives RESULT_CANCELED with no data, and row 0 keeps its text.
        assertNull(shadowOf(map).getResultIntent());
        assertEquals(first, rowText(screen, 0));

        // Two rows plus seven adds make nine. An eighth add is refused with a toast about at most
        // 8 receiving addresses, and the count stays at nine.
        for (int i = 0; i < 7; i++) {
            click(screen.findViewById(R.id.tv_add_address));
        }
        assertEquals(9, rows(screen));
        assertEquals("请输入收货地址|", rowText(screen, 8));
        click(screen.findViewById(R.id.tv_add_address));
        assertEquals(9, rows(screen));
        assertEquals("最多可添加8个收货地址", ShadowToast.getTextOfLatestToast());

        // Deleting row 0 leaves eight rows, and the row picked earlier moves up to position 0.
        click(row(screen, 0).findViewById(R.id.tv_delete));
        assertEquals(8, rows(screen));
        assertEquals("人民路8号|重庆市渝中区人民路8号", rowText(screen, 0));
    }

    @Test
    public void timeCategoryAndCarBannerFollowThePicks() {
        MainActivity2 screen = open();
        TextView time = screen.findViewById(R.id.tv_time_pick);
        click(time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January for DatePickerDialog; as the assertion below shows, only the day, 15,
        // is taken from this pick.
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date click's work run so the time dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(9, 30);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // only day, hour and minute are pickable: the year and month stay the current ones
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()) + "-15 09:30", time.getText().toString());

        TextView category = screen.findViewById(R.id.tv_category_spanner);
        click(category);
        ArrayList<View> entries = new ArrayList<>();
        // Collects the dialog's views whose text contains 编辑, and the first one is tapped.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(entries, "编辑", View.FIND_VIEWS_WITH_TEXT);
        click(entries.get(0));
        assertEquals("编辑", category.getText().toString());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        View car = screen.findViewById(R.id.banner_car);
        // The car banner stays hidden until cb_assign_yes is ticked and hides again with
        // cb_assign_no.
        assertEquals(View.GONE, car.getVisibility());
        click(screen.findViewById(R.id.cb_assign_yes));
        assertEquals(View.VISIBLE, car.getVisibility());
        click(screen.findViewById(R.id.cb_assign_no));
        assertEquals(View.GONE, car.getVisibility());
    }

    private static String opened(MainActivity2 screen, int id) {
        click(screen.findViewById(id));
        // Returns the class of the started activity; if the click started nothing, this throws a
        // NullPointerException.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    /** Runs the drawer's slide frame by frame, as drawing the screen would. */
    private static void slide(DrawerLayout drawer) {
        // Thirty 20 ms steps give the drawer 600 ms of looper time, and computeScroll advances its
        // slide once per step, as a frame would.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerOpensClosesAndItsLinksOpenTheirScreens() {
        MainActivity2 screen = open();
        DrawerLayout drawer = screen.findViewById(R.id.drawerLayout);
        // iv_back opens the drawer from the start edge, and iv_profile_back closes it.
        click(screen.findViewById(R.id.iv_back));
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        click(screen.findViewById(R.id.iv_profile_back));
        slide(drawer);
        assertTrue(!drawer.isDrawerOpen(Gravity.START));

        assertEquals("com.lm.baiyuan.driver.wallet.WalletActivity", opened(screen, R.id.ll_wallet));
        assertEquals("com.lm.baiyuan.driver.mine.ServiceActivity", opened(screen, R.id.ll_service));
        assertEquals("com.lm.baiyuan.driver.notice.NoticeActivity", opened(screen, R.id.iv_notice));
        assertEquals(LoginActivity.class.getName(), opened(screen, R.id.tv_login_now));
        click(screen.findViewById(R.id.tv_use_now));
        Intent confirm = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The started intent is also built and set up, so OrderConfirmActivity must accept what
        // tv_use_now sends.
        Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup();
    }
}
