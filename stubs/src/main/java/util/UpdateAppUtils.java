// Stand-in for the update-app-utils library's UpdateAppUtils (package util); not the library's code.
// There is no downloader: "更新" hands the apk address to the platform (ACTION_VIEW).
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * update() compares the server version with the installed one (by version code with checkBy
 * 1001, by version name with 1002) and, when the server's is newer, shows a dialog with the
 * version name and update info. Its 更新 button opens apkPath; isForce(true) makes the dialog
 * mandatory: not cancelable, no cancel button, and it stays after 更新.
 */
public class UpdateAppUtils {
    private static final int CHECK_BY_VERSION_NAME = 1002;

    private final Activity activity;
    private int checkBy = 1001;
    private int serverVersionCode;
    private String serverVersionName = "";
    private String apkPath = "";
    private String updateInfo = "";
    private boolean showNotification;
    private int downloadBy;
    private boolean force;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils checkBy(int checkBy) { this.checkBy = checkBy; return this; }
    public UpdateAppUtils serverVersionCode(int code) { serverVersionCode = code; return this; }
    public UpdateAppUtils serverVersionName(String name) { serverVersionName = name == null ? "" : name; return this; }
    public UpdateAppUtils apkPath(String path) { apkPath = path == null ? "" : path; return this; }
    /** Kept for the caller's sake; there is no download to show. */
    public UpdateAppUtils showNotification(boolean show) { showNotification = show; return this; }
    public UpdateAppUtils updateInfo(String info) { updateInfo = info == null ? "" : info; return this; }
    /** Kept for the caller's sake; the apk is always handed to the platform. */
    public UpdateAppUtils downloadBy(int by) { downloadBy = by; return this; }
    public UpdateAppUtils isForce(boolean force) { this.force = force; return this; }

    public void update() {
        PackageInfo installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        boolean newer = checkBy == CHECK_BY_VERSION_NAME
                ? !TextUtils.isEmpty(serverVersionName) && !serverVersionName.equals(installed.versionName)
                : serverVersionCode > installed.versionCode;
        if (!newer) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + serverVersionName)
                .setMessage(updateInfo)
                .setCancelable(!force)
                .setPositiveButton("更新", null);
        if (!force) builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            openApk();
            if (!force) dialog.dismiss();
        });
    }

    private void openApk() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkPath)));
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Toast.makeText(activity, "无法打开下载地址", Toast.LENGTH_SHORT).show();
        }
    }
}
