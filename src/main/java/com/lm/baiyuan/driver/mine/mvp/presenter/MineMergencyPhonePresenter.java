/*
 * Submits an emergency contact number through MineModel.changeMergencyPhone. On success the view
 * receives the submitted number, which is declared final so the callback can read it.
 */
package com.lm.baiyuan.driver.mine.mvp.presenter;

import com.lm.baiyuan.driver.mine.mvp.contract.MineMergencyPhoneContract;
import com.lm.baiyuan.driver.mine.mvp.model.MineModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MineMergencyPhonePresenter extends BasePresenter<MineMergencyPhoneContract.View> implements MineMergencyPhoneContract.presenter{
    @Override
    public void submit(final String mobile) {
        MineModel.getInstance().changeMergencyPhone(mobile, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.submitSuccess(mobile);
            }

            // The empty override drops the default error handling, so a failed change is silent
            // and the view's submitSuccess is never called.
            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
