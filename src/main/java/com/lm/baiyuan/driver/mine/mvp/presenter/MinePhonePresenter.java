/*
 * Runs a phone-number change in two requests. getCode asks the server to send a verification code
 * to a phone, and submit sends the new phone along with that code and a password. The view is told
 * after each request succeeds. The presenter keeps no state between the two calls, so the view
 * must carry the phone and code from one step to the next.
 */
package com.lm.baiyuan.driver.mine.mvp.presenter;

import com.lm.baiyuan.driver.mine.mvp.contract.MinePhoneContract;
import com.lm.baiyuan.driver.mine.mvp.model.MineModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MinePhonePresenter extends BasePresenter<MinePhoneContract.View> implements MinePhoneContract.presenter {
    /**
     * The view gets the new phone only on success; a refusal shows its message. code and password
     * go to the server and are not kept here.
     */
    @Override
    public void submit(final String phone, String code, String password) {
        MineModel.getInstance().changeMobile(phone, code, password, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.submitSuccess(phone);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void getCode(String phone) {
        // Only signals that a code was requested. The response body is ignored, and the code
        // itself never passes through the presenter.
        MineModel.getInstance().getCode(phone, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.getCodeSuccess();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }
}
