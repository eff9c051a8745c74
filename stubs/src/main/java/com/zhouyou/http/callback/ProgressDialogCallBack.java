/** Stand-in for RxEasyHttp's ProgressDialogCallBack (com.zhouyou.http.callback), not served by any registry: shows a ProgressDialog while the request is pending. */
package com.zhouyou.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final Context context;
    private ProgressDialog dialog;

    public ProgressDialogCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        // A dialog needs an activity window; other contexts just skip it.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onCompleted() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    @Override
    public void onError(ApiException e) {
        Context app = EasyHttp.getContext() != null ? EasyHttp.getContext() : context.getApplicationContext();
        Toast.makeText(app, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
