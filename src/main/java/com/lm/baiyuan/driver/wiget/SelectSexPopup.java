package com.lm.baiyuan.driver.wiget;

import android.content.Context;
import android.view.View;

import com.lm.baiyuan.driver.mine.mvp.contract.SettingContract;
import com.lxj.xpopup.XPopup;

/**
 * The sex choice shown under the profile's sex row; the chosen one goes to the presenter's
 * uploadSex.
 */
public class SelectSexPopup {

    private static SelectSexPopup sInstance;

    public static SelectSexPopup getInstance() {
        if (sInstance == null) sInstance = new SelectSexPopup();
        return sInstance;
    }

    public void init(Context context, View atView, SettingContract.presenter presenter) {
        new XPopup.Builder(context)
                .atView(atView)
                .asAttachList(new String[]{"男", "女"}, null, (position, text) -> presenter.uploadSex(text))
                .show();
    }
}
