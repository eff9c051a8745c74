/*
 * Changes the nickname through MineModel.changeNickName. Once the server reports success, the view
 * gets the name that was submitted, not anything from the response.
 */
package com.lm.baiyuan.driver.mine.mvp.presenter;

import com.lm.baiyuan.driver.mine.mvp.contract.MineNickNameContract;
import com.lm.baiyuan.driver.mine.mvp.model.MineModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MineNickNamePresenter extends BasePresenter<MineNickNameContract.View> implements MineNickNameContract.presenter {
    @Override
    public void submit(final String name) {
        MineModel.getInstance().changeNickName(name, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.submitSuccess(name);
            }

            // The empty body swallows errors here, so the view gets no call for a failed rename.
            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
