/** Stand-in for RxEasyHttp's SimpleCallBack (com.zhouyou.http.callback), not served by any registry: shows errors as a short Toast. */
package com.zhouyou.http.callback;

import android.content.Context;
import android.widget.Toast;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onError(ApiException e) {
        Context context = EasyHttp.getContext();
        if (context != null) Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
