/*
 * Tests the customer-service screen. The hotline text is the configured tel value passed in
 * through App.model. Tapping it first asks for CALL_PHONE and dials only once that permission is
 * held: a denial shows a toast and starts nothing. Each question row and the online icon open
 * WebViewActivity on the configured customer-centre URL.
 */
package com.lm.baiyuan.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.base.WebViewActivity;
import com.lm.baiyuan.driver.host.AppTest;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ServiceActivityTest extends AppTest {

    @Test
    public void theConfiguredHotlineShowsAndIsCalledOnceCallPhoneIsGranted() {
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
        String tel = BackendServer.state().configuration().get("tel").getAsString();
        App.model.setTel(tel);
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        TextView hotline = service.findViewById(R.id.tv_service_mobile);
        assertEquals(tel, hotline.getText().toString());

        // Not granted yet: the permission is asked for; refused, nothing is dialled.
        click(hotline);
        // Robolectric records the system permission request as a started activity with this
        // action. Taking it off here means the null check after the denial sees only what the
        // denial itself caused.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(service).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // The result is handed back by hand, with the request code and permissions the screen
        // asked with, because Robolectric does not answer permission requests itself.
        service.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the permission granted to the application, the second tap dials at once and asks
        // for nothing.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(hotline);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial URI is simply tel: followed by the configured number, for example tel: plus the
        // backend's tel value as shown in the hotline view.
        assertEquals("tel:" + tel, call.getDataString());
    }

    @Test
    public void eachQuestionRowAndTheOnlineIconOpenTheCustomerCentre() {
        String center = BackendServer.state().configuration().get("customer_center").getAsString();
        App.model.setCustomer_center(center);
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        // Five views, all expected to open the same page. Taking each started intent right after
        // its click checks every view on its own.
        for (int row : new int[]{R.id.ll_call_car, R.id.ll_money, R.id.ll_after_sale, R.id.ll_other, R.id.iv_oline}) {
            click(service.findViewById(row));
            Intent page = nextStarted();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(center, page.getStringExtra("url"));
        }
    }
}
