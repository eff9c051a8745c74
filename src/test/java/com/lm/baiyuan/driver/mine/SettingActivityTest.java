/*
 * Tests the driver profile screen, SettingActivity, against the backend's seeded driver
 * 13800000001. The @Before logs in and waits for the phone number to appear, so every test starts
 * with the profile loaded. The helper open follows a row to the intent it started and builds that
 * screen. The helper edit also submits a value and pauses and resumes the profile so it reloads.
 * The cases cover the shown fields, an avatar upload from a picked image, the edit screens and the
 * sex popup, empty entries, a failed load, and the real-name screen.
 */
package com.lm.baiyuan.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.host.AppTest;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends AppTest {

    /**
     * Kept so that edit can drive the profile through pause and resume after a sub-screen has
     * closed.
     */
    private ActivityController<SettingActivity> controller;
    private SettingActivity screen;

    @Before
    public void openProfile() {
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        screen = controller.get();
        // The phone number appearing marks the profile response as handled; the later asserts on
        // the other fields rely on this.
        waitFor(() -> "13800000001".equals(text(screen, R.id.tv_phone)));
    }

    /**
     * Static and package-visible so MinePhoneActivityTest can read the profile's phone field with
     * it.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row, opens the screen it asked for and returns it. */
    private <T extends Activity> T open(int row, Class<T> type) {
        click(screen.findViewById(row));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The sub-screen is built from the very intent the profile started, so any extras the row
        // added reach it just as they would in the app.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Types value on an edit screen, submits it and comes back to the profile. */
    private void edit(int row, Class<? extends Activity> type, int entry, String value) {
        Activity edit = open(row, type);
        type(edit.getWindow().getDecorView(), entry, value);
        click(edit.findViewById(R.id.tv_submit));
        // Waiting for the edit screen to finish means the save response has arrived before the
        // profile is asked to reload.
        waitFor(edit::isFinishing);
        // Resuming is what makes the profile fetch again; without this step the old values would
        // still be shown.
        controller.pause().resume();
    }

    @Test
    public void showsTheAccountAndAPickedImageBecomesTheAvatar() throws Exception {
        assertEquals("张师傅", text(screen, R.id.tv_nickname));
        assertEquals("男", text(screen, R.id.tv_sex));
        assertEquals("张太太", text(screen, R.id.tv_emergency_man));
        assertEquals("13900000011", text(screen, R.id.tv_emergency_phone));
        assertEquals("张三", text(screen, R.id.tv_info));

        // All three permissions are granted up front so that the tap goes straight to the image
        // picker and not to a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.ll_head_icon));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://gallery/images/1");
        // Any real PNG will do; one of the app's own drawables is read from the source tree so the
        // content resolver serves genuine image bytes.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_code.png"));
        shadowOf(app.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png));
        ImageView head = screen.findViewById(R.id.iv_user_head);
        // Taken before the result arrives so the last wait can tell a newly loaded avatar apart
        // from the placeholder.
        Drawable placeholder = head.getDrawable();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));

        // The backend must first hold a non-empty avatar for this driver, meaning the upload
        // reached it. Only then is the image view expected to change.
        waitFor(() -> !BackendServer.state().driverByMobile("13800000001").get("avatar").getAsString().isEmpty());
        waitFor(() -> head.getDrawable() != null && head.getDrawable() != placeholder);
    }

    @Test
    public void editedFieldsShowOnReturn() {
        edit(R.id.ll_nickname, MineNickNameActivity.class, R.id.tv_nickname, "老张");
        waitFor(() -> "老张".equals(text(screen, R.id.tv_nickname)));
        edit(R.id.ll_emergency_man, MineManActivity.class, R.id.ed_mergency_man, "李四");
        waitFor(() -> "李四".equals(text(screen, R.id.tv_emergency_man)));
        edit(R.id.ll_emergency_phone, MineMergencyPhoneActivity.class, R.id.ed_mergency_phone, "13900000022");
        waitFor(() -> "13900000022".equals(text(screen, R.id.tv_emergency_phone)));

        // Sex is changed in a popup and not on an edit screen. The option is found by its text,
        // and clicking it saves at once with a toast and a backend update.
        click(screen.findViewById(R.id.ll_sex));
        Dialog popup = ShadowDialog.getLatestDialog();
        ArrayList<View> rows = new ArrayList<>();
        popup.getWindow().getDecorView().findViewsWithText(rows, "女", View.FIND_VIEWS_WITH_TEXT);
        click(rows.get(0));
        waitFor(() -> "女".equals(text(screen, R.id.tv_sex)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("女", BackendServer.state().driverByMobile("13800000001").get("sex").getAsString());
    }

    @Test
    public void emptyEntriesAreStopped() {
        MineNickNameActivity nick = open(R.id.ll_nickname, MineNickNameActivity.class);
        type(nick.getWindow().getDecorView(), R.id.tv_nickname, "");
        click(nick.findViewById(R.id.tv_submit));
        // Each empty submit is refused with its own prompt, and the edit screen does not call the
        // backend.
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        MineManActivity man = open(R.id.ll_emergency_man, MineManActivity.class);
        type(man.getWindow().getDecorView(), R.id.ed_mergency_man, "");
        click(man.findViewById(R.id.tv_submit));
        assertEquals("请填写紧急联系人", ShadowToast.getTextOfLatestToast());
        // Exactly one call in total, the profile load from @Before, so neither empty submit
        // reached the backend.
        assertEquals(1, BackendServer.state().calls().size());
    }

    @Test
    public void rowsOpenTheirScreensEmptyWhenTheProfileDidNotLoad() {
        // The backend rejects this unknown token, so the profile never loads. Each edit screen
        // must then open with an empty field.
        App.model.setAccess_token("expired");
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(open(R.id.ll_emergency_man, MineManActivity.class), R.id.ed_mergency_man));
        assertEquals("", text(open(R.id.ll_emergency_phone, MineMergencyPhoneActivity.class), R.id.ed_mergency_phone));
        assertEquals("", text(open(R.id.ll_info, MineInfoActivity.class), R.id.tv_name));
    }

    @Test
    public void realNameInfoShowsAndSubmits() {
        MineInfoActivity info = open(R.id.ll_info, MineInfoActivity.class);
        // The real-name screen is filled from the loaded profile, with the name and the identity
        // number shown by the backend's seeded driver.
        assertEquals("张三", text(info, R.id.tv_name));
        assertEquals("500101199001011234", text(info, R.id.tv_id));
        click(info.findViewById(R.id.tv_submit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, info.isFinishing());
    }
}
