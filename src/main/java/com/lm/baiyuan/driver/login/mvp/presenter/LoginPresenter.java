/*
 * Logs a driver in by phone and password or by phone and verification code, both through
 * LoginModel. Both paths use the same callback from loggedIn, which stores the returned access
 * token in App.model and then passes the LoginEntity to the attached view. getCode only asks
 * UtilsModel to send a verification-type code and ignores the reply.
 */
package com.lm.baiyuan.driver.login.mvp.presenter;

import android.content.Context;

import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.configuration.UtilsModel;
import com.lm.baiyuan.driver.login.entity.LoginEntity;
import com.lm.baiyuan.driver.login.mvp.LoginModel;
import com.lm.baiyuan.driver.login.mvp.contract.LoginContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    @Override
    public void login(Context context, String phone, String pass) {
        // A new callback is built for each call, so each request gets the context passed in here
        // for its ProgressDialogCallBack.
        LoginModel.getInstance().loginWithPass(phone, pass, loggedIn(context));
    }

    @Override
    public void getCode(String phone) {
        // The success body is empty, so the view gets no signal that the code went out.
        UtilsModel.getInstance().getCode(phone, UtilsModel.CODE_TYPE_VERIFICATION, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    @Override
    public void loginWithCode(Context context, String phone, String code) {
        LoginModel.getInstance().loginWithCode(phone, code, loggedIn(context));
    }

    /**
     * Keeps the session before the view is told; errors show the backend's message.
     */
    private ProgressDialogCallBack<LoginEntity> loggedIn(Context context) {
        return new ProgressDialogCallBack<LoginEntity>(context) {
            @Override
            public void onSuccess(LoginEntity loginEntity) {
                // The token is stored even when the view has detached, so a finished login still
                // keeps its session; mView is checked only for the screen update.
                App.model.setAccess_token(loginEntity.getAccess_token());
                if (mView != null) {
                    mView.setData(loginEntity);
                }
            }
        };
    }
}
