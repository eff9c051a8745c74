/*
 * Drives the two forgotten-password steps and the code request for them. getCode goes through
 * UtilsModel and only shows a toast on success. verification and modify both call LoginModel's
 * forgetVerification overloads: the first with phone, code and id card, the second adding the new
 * password twice. On success the view moves on through stepVerification or stepModify. Only
 * onSuccess is overridden, so failures fall to SimpleCallBack's own handling.
 */
package com.lm.baiyuan.driver.login.mvp.presenter;

import com.lm.baiyuan.driver.configuration.UtilsModel;
import com.lm.baiyuan.driver.login.mvp.LoginModel;
import com.lm.baiyuan.driver.login.mvp.contract.LoginContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;

/**
 * A refused step shows the backend's message and leaves the screen where it is.
 */
public class ForgetAndModifyPresenter extends BasePresenter<LoginContract.ForgetAndModifyView> implements LoginContract.ForgetAndModifyPresenter {

    @Override
    public void getCode(String phone, int type) {
        UtilsModel.getInstance().getCode(phone, type, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("验证码已发送");
            }
        });
    }

    @Override
    public void verification(String phone, String code, String idCard) {
        LoginModel.getInstance().forgetVerification(phone, code, idCard, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.stepVerification();
            }
        });
    }

    @Override
    public void modify(String phone, String code, String idCard, String newPass, String confirmPass) {
        // Sends again the same phone, code and id card that the first step checked, so the view
        // must keep them between the two steps.
        LoginModel.getInstance().forgetVerification(phone, code, idCard, newPass, confirmPass, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("密码修改成功");
                mView.stepModify();
            }
        });
    }
}
