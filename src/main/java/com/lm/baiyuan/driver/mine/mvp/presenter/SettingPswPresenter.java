/*
 * Makes no server call. The password string goes straight back to the view's submitSuccess
 * unchanged.
 */
package com.lm.baiyuan.driver.mine.mvp.presenter;

import com.lm.baiyuan.driver.mine.mvp.contract.SettingPswContract;
import com.lm.component_base.base.mvp.BasePresenter;

public class SettingPswPresenter extends BasePresenter<SettingPswContract.View> implements SettingPswContract.presenter {

    @Override
    public void submit(String psw) {
        mView.submitSuccess(psw);
    }
}
