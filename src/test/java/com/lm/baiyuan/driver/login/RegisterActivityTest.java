/*
 * Tests the two-step driver registration against BackendServer. Step one takes a phone, a code,
 * two passwords and a region picked on three number-picker wheels; step two takes a name, ID
 * number, plate, vehicle type and five photos. open() sets the hotline and terms URL on App.model
 * before the login screen is built, then follows its register link, so the register screen shows
 * those values. Helpers type into the step-one fields, turn the wheels and wait for toasts. Tests
 * check the toast for each bad entry, the region label and request fields, the terms page, and the
 * hotline's phone-permission path.
 */
package com.lm.baiyuan.driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.base.WebViewActivity;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.baiyuan.driver.login.entity.LoginEntity;
import com.lm.baiyuan.driver.login.entity.RegisterRequestEntity;
import com.lm.baiyuan.driver.login.mvp.LoginModel;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.function.Supplier;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTest {

    /**
     * The backend has no driver with this number when the test starts; the duplicate-number check
     * uses 13800000001 instead.
     */
    private static final String PHONE = "13900000009";

    /** Registration is reached from the login screen's register link. */
    private RegisterActivity open() {
        App.model.setTel("400-000-0000");
        App.model.setServer_terms("https://app.example/server_terms.html");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(login.findViewById(R.id.tv_register));
        // Robolectric only records the intent the register link started, so the register screen is
        // built here from that intent.
        Intent register = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
    }

    /** Turns the region wheels as a finger would (their change listeners run) and confirms. */
    private static void pickRegion(RegisterActivity screen, int... wheels) throws Exception {
        click(screen.findViewById(R.id.tv_select_city));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup row = (ViewGroup) shadowOf(dialog).getView();
        // NumberPicker.setValue does not call the change listener, so the hidden setValueInternal
        // is called with notify true to match a finger turn.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int i = 0; i < wheels.length; i++) {
            // wheels[i] goes to the row's child i, turned left to right.
            turn.invoke(row.getChildAt(i), wheels[i], true);
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void fillStepOne(RegisterActivity screen, String phone, String code, String pass, String confirm) {
        View root = screen.getWindow().getDecorView();
        type(root, R.id.et_input_phone, phone);
        type(root, R.id.et_input_code, code);
        type(root, R.id.et_input_pwd, pass);
        type(root, R.id.et_confirm_pwd, confirm);
    }

    private static String submit(View ok, String before) {
        // Clearing earlier toasts lets the wait end on the first toast this click causes, even
        // when its text repeats the previous message; before can also exclude one known text.
        ShadowToast.reset();
        click(ok);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(before));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bothStepsMakeAnAccountThatLogsInWithItsPassword() throws Exception {
        RegisterActivity screen = open();
        type(screen.getWindow().getDecorView(), R.id.et_input_phone, PHONE);
        click(screen.findViewById(R.id.tv_get_code));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.findViewById(R.id.tv_get_code).isEnabled());
        // code(PHONE, 1) is the code issued by the request just made.
        fillStepOne(screen, PHONE, BackendServer.state().code(PHONE, 1), "pass-123", "pass-123");
        // Wheel indexes 4, 0, 0 give the province that the backend later stores as "pro", as
        // asserted below.
        pickRegion(screen, 4, 0, 0);
        click(screen.findViewById(R.id.tv_ok));
        // The intent step one started is used to build step two, because Robolectric does not
        // launch it.
        Intent next = nextStarted();
        assertTrue(screen.isFinishing());

        RegisterActivity2 step2 = Robolectric.buildActivity(RegisterActivity2.class, next).setup().get();
        View root = step2.getWindow().getDecorView();
        type(root, R.id.et_name, "张三");
        type(root, R.id.et_id_num, "51010119900101123X");
        type(root, R.id.et_car_number, "川A12345");
        // The reset drops the region dialog from step one, so the wait sees only the vehicle-type
        // dialog.
        ShadowAlertDialog.reset();
        click(step2.findViewById(R.id.tv_car_type));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 2 is the vehicle type that the label assertion names.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("小型货车", ((TextView) step2.findViewById(R.id.tv_car_type)).getText().toString());
        // With every text field filled, the first missing entry is the front ID-card photo, so the
        // screen stops there.
        assertEquals("请上传身份证正面照片", submit(step2.findViewById(R.id.tv_ok), null));

        // A small temp file handed back as the picked image for every slot.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ShadowActivity shadow = shadowOf(step2);
        int[] slots = {R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.iv_driving_licence,
                R.id.iv_vehicle_licence, R.id.iv_car_photo};
        RegisterRequestEntity r = step2.mRequest;
        Supplier<?>[] photos = {r::getId_card_front, r::getId_card_back, r::getDriving_licence,
                r::getVehicle_licence, r::getCar_photo};
        // For each slot: tap it, take the GET_CONTENT intent started for a result, return the
        // file's URI, then wait until the matching request field is filled after the backend
        // replies.
        for (int i = 0; i < slots.length; i++) {
            click(step2.findViewById(slots[i]));
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            Supplier<?> filled = photos[i];
            waitFor(() -> filled.get() != null);
        }
        // The stored value is a URL from the backend, not the local file path.
        assertTrue(step2.mRequest.getId_card_back().startsWith("https://img.example/"));

        assertEquals("注册成功", submit(step2.findViewById(R.id.tv_ok), null));
        assertTrue(step2.isFinishing());
        // The backend's driver record shows that the region from step one reached registration.
        assertEquals("四川省", BackendServer.state().driverByMobile(PHONE).get("pro").getAsString());

        String[] outcome = new String[1];
        // Logging in with the step-one password shows that the account exists and uses that
        // password.
        LoginModel.getInstance().loginWithPass(PHONE, "pass-123", new ProgressDialogCallBack<LoginEntity>(app) {
            @Override
            public void onSuccess(LoginEntity loginEntity) {
                outcome[0] = "ok";
            }

            @Override
            public void onError(ApiException e) {
                outcome[0] = e.getMessage();
            }
        });
        waitFor(() -> outcome[0] != null);
        assertEquals("ok", outcome[0]);
    }

    @Test
    public void stepOneStopsMissingOrWrongEntries() throws Exception {
        RegisterActivity screen = open();
        View ok = screen.findViewById(R.id.tv_ok);
        // Each submit clears toasts first, so each message comes from that one tap. The failures
        // appear in this order: missing phone, password mismatch, missing region, wrong code,
        // number already registered.
        assertEquals("请输入手机号码", submit(ok, null));
        fillStepOne(screen, PHONE, "000000", "pass-123", "pass-124");
        assertEquals("两次密码输入不一致", submit(ok, null));
        fillStepOne(screen, PHONE, "000000", "pass-123", "pass-123");
        assertEquals("请选择城市地区", submit(ok, null));
        pickRegion(screen, 0, 0, 0);
        assertEquals("验证码错误", submit(ok, null));
        fillStepOne(screen, "13800000001", "000000", "pass-123", "pass-123");
        assertEquals("该手机号已注册", submit(ok, null));
        // No attempt started step two.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void regionFillsLabelAndRequestForProvinceMunicipalityAndCounty() throws Exception {
        RegisterActivity screen = open();
        TextView label = screen.findViewById(R.id.tv_select_city);

        // Indexes 4, 0, 1 give a province, city and district; the label joins the three and the
        // request keeps them in separate fields.
        pickRegion(screen, 4, 0, 1);
        assertEquals("四川省成都市青羊区", label.getText().toString());
        assertEquals("四川省/成都市/青羊区", screen.mRequest.getPro() + "/" + screen.mRequest.getCity() + "/" + screen.mRequest.getArea());

        // a county under one of the four cities: the city is the municipality itself
        pickRegion(screen, 3, 1, 0);
        assertEquals("重庆市重庆市城口县", label.getText().toString());
        assertEquals("重庆市/重庆市/城口县", screen.mRequest.getPro() + "/" + screen.mRequest.getCity() + "/" + screen.mRequest.getArea());

        // a county-level city elsewhere is the city, and no area stays from the earlier pick
        pickRegion(screen, 6, 1, 1);
        // The request's area is empty, so only two parts reach the label and the request.
        assertEquals("湖北省潜江市", label.getText().toString());
        assertEquals("湖北省/潜江市/", screen.mRequest.getPro() + "/" + screen.mRequest.getCity() + "/" + screen.mRequest.getArea());
    }

    @Test
    public void termsOpenTheConfiguredPageAndHotlineCallsOnlyWithPermission() {
        RegisterActivity screen = open();
        click(screen.findViewById(R.id.tv_service_terms));
        Intent next = nextStarted();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://app.example/server_terms.html", shadowOf(web).getLastLoadedUrl());
        // Child 1 of the title bar is the back control, which finishes the page.
        click(((ViewGroup) page.findViewById(R.id.title_bar)).getChildAt(1));
        assertTrue(page.isFinishing());

        assertTrue(((TextView) screen.findViewById(R.id.tv_service_hotline)).getText().toString().contains("400-000-0000"));
        click(screen.findViewById(R.id.tv_service_hotline));
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Robolectric shows no permission dialog, so the denial is delivered by calling the result
        // handler with the recorded request code and permissions.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        // The only started activity is the permission request itself; no call intent follows the
        // denial.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Once the permission is granted, a tap starts ACTION_CALL with the configured hotline.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(screen.findViewById(R.id.tv_service_hotline));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
