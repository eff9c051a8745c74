/*
 * Shows the user's invite code with a QR image built from the invite url, and lets the user share
 * that url or save the image to the photo folder. initWidget wires the title bar and save button,
 * then asks the presenter to submit. When the presenter answers, submitSuccess fills url and
 * mBitmap, the two fields that the share popup and saveBitmap read. setDate and setInvitation
 * belong to the view contract but do nothing here.
 */
package com.lm.baiyuan.driver.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.mvp.InvitationBean;
import com.lm.baiyuan.driver.mine.mvp.ShareBean;
import com.lm.baiyuan.driver.mine.mvp.ShareDateBean;
import com.lm.baiyuan.driver.mine.mvp.contract.ShareContract;
import com.lm.baiyuan.driver.mine.mvp.model.SharePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lxj.xpopup.XPopup;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Acts as its own MVP view: createView returns this, and createPresenter supplies the
 * SharePresenter that mPresenter refers to.
 */
public class Share_QRcodeActivity extends BaseMvpAcitivity<ShareContract.View, ShareContract.presenter> implements ShareContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.share_qr_code)
    TextView shareQrCode;
    @BindView(R.id.share_qr_image)
    ImageView shareQrImage;
    @BindView(R.id.share_qr_bc)
    TextView shareQrBc;

    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The back button closes the screen. Any other action opens the share popup with the
                // current url, which is null until submitSuccess has run.
                if (CommonTitleBar.ACTION_LEFT_BUTTON == action) {
                    finish();
                } else {
                    new XPopup.Builder(Share_QRcodeActivity.this)
                            .asCustom(new ShareWXPop(Share_QRcodeActivity.this, url))
                            .show();
                }
            }
        });

        shareQrBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to save until submitSuccess has made the QR image.
                if (mBitmap != null) saveBitmap(mBitmap, "二维码");
            }
        });

        // Triggers the request whose result the presenter delivers through submitSuccess. Until
        // then url and mBitmap stay null.
        mPresenter.submit();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public ShareContract.presenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    public ShareContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_share__qrcode;
    }

    /**
     * Invite url from the last submitSuccess, passed to ShareWXPop whenever the popup is opened.
     */
    private String url;
    /**
     * QR image from submitSuccess, shown on screen and handed to saveBitmap. It is null
     * beforehand.
     */
    Bitmap mBitmap = null;

    @Override
    public void setDate(ShareDateBean shareDateBean) {

    }

    @Override
    public void setInvitation(InvitationBean invitationBean) {

    }

    @Override
    public void submitSuccess(ShareBean shareBean) {
        shareQrCode.setText("您的邀请码:" + shareBean.getQr_code());
        url = shareBean.getQr_url();
        // Encodes the url into a 400 by 400 QR bitmap, with the launcher icon passed in as a logo.
        // The same url is stored above for sharing.
        mBitmap = CodeUtils.createImage(shareBean.getQr_url(), 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        shareQrImage.setImageBitmap(mBitmap);
    }

    /**
     * 保存bitmap到本地
     */
    public void saveBitmap(Bitmap mBitmap, String filename) {
        String path;
        // Two brand strings get the DCIM/Camera folder and all others get DCIM itself. Build.BRAND
        // is compared case-sensitively, so other spellings fall to the last branch. For filename
        // 二维码 the default path is the external storage root plus /DCIM/二维码, with no extension.
        if (Build.BRAND.equals("xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + filename;
        } else if (Build.BRAND.equals("Huawei")) {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + filename;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + filename;  // Environment.getExternalStorageDirectory()返回File; getPath()返回string
        }
        File file = new File(path);
        // Removing an old file of the same name first makes each save replace the previous image.
        if (file.exists()) {  // 如果文件存在, delete
            file.delete();
        }
        // try-with-resources closes the stream on every exit, including the early return below.
        // The explicit close there makes sure the bytes are on disk before MediaStore reads the
        // file.
        try (FileOutputStream out = new FileOutputStream(file)) {  // 文件输出流
            // Written as JPEG at quality 90. The file is registered with MediaStore, the media
            // scanner told and success shown only when compress reports success.
            if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {  // Bitmap.compress(格式，质量，流)
                out.flush();  // 刷新
                out.close();  // 关闭
                // insertImage adds the image to the media store under the given title. The
                // broadcast then asks the scanner to index the original path too.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), filename, null);
                // 保存图片后发送广播通知更新数据库
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));  // 广播通知多媒体更新
                showToast("保存成功");
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when compress returns false or the stream throws. The error is only printed, so
        // the user sees just this toast.
        showToast("保存失败");
    }
}
