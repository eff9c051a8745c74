package com.lm.baiyuan.driver.login.mvp.contract;

import android.content.Context;

import com.lm.baiyuan.driver.login.entity.LoginEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * Login with a password or an SMS code, and the two steps of a forgotten password.
 */
public interface LoginContract {

    interface LoginPresenter extends BaseContract.BasePresenter<LoginView> {
        void login(Context context, String phone, String pass);

        void getCode(String phone);

        void loginWithCode(Context context, String phone, String code);
    }

    interface LoginView extends BaseContract.BaseView {
        /**
         * The driver is logged in; the session is already kept in App.model.
         */
        void setData(LoginEntity data);
    }

    interface ForgetAndModifyPresenter extends BaseContract.BasePresenter<ForgetAndModifyView> {
        void getCode(String phone, int type);

        void verification(String phone, String code, String idCard);

        void modify(String phone, String code, String idCard, String newPass, String confirmPass);
    }

    interface ForgetAndModifyView extends BaseContract.BaseView {
        void stepVerification();

        void stepModify();
    }
}
