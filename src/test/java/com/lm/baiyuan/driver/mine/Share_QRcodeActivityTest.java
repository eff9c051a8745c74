/*
 * Tests the QR share screen. Once the share data has loaded, the activity's mBitmap must decode
 * with ZXing to the share URL that carries the driver's invitation code. Saving writes the image
 * into the DCIM folder and shows a failure toast when that folder is missing. Sharing through the
 * dialog starts a chooser around a text intent that ends with the link. An expired login leaves no
 * data to save, so the save tap then shows nothing.
 */
package com.lm.baiyuan.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

import java.io.File;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Real pictures: the saved JPEG is read back when it is added to the media store. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Share_QRcodeActivityTest extends AppTest {

    @Test
    public void qrHoldsTheShareAddressSavesToDcimAndSharesTheLink() throws Exception {
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
        Share_QRcodeActivity qr = Robolectric.buildActivity(Share_QRcodeActivity.class).setup().get();
        // mBitmap is read directly; it stays null until the share response arrives and the code is
        // drawn.
        waitFor(() -> qr.mBitmap != null);
        assertEquals("您的邀请码:BY0001", ((TextView) qr.findViewById(R.id.share_qr_code)).getText().toString());
        Bitmap b = qr.mBitmap;
        // ZXing's RGBLuminanceSource takes packed ARGB ints. The whole bitmap is copied with a
        // stride equal to its width, so rows line up in the array.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        assertEquals("https://app.example/share?code=BY0001", decoded);

        // Without a DCIM folder the save fails and says so.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // Robolectric's external storage starts without a DCIM folder, so this first save goes
        // down the failure path.
        click(qr.findViewById(R.id.share_qr_bc));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // The phone's part: a phone has its DCIM folder.
        dcim.mkdirs();
        click(qr.findViewById(R.id.share_qr_bc));
        // The file name is fixed and has no extension. A positive length shows the image bytes
        // were written.
        File saved = new File(dcim, "二维码");
        assertTrue(saved.length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The share entry is the title bar's right custom view, which opens the dialog with the
        // share targets.
        click(((CommonTitleBar) qr.findViewById(R.id.title_bar)).getRightCustomView());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_wx));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://app.example/share?code=BY0001"));
        // The success toast is expected as soon as the chooser has started.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveBeforeTheShareDataHasLoadedDoesNothing() {
        // DCIM exists here, so a save that shows no toast can only be due to the share data never
        // loading.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        App.model.setAccess_token("expired");
        Share_QRcodeActivity qr = Robolectric.buildActivity(Share_QRcodeActivity.class).setup().get();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        click(qr.findViewById(R.id.share_qr_bc));
        // Only the expired-login toast was shown; the save tap added neither a success toast nor a
        // failure toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
