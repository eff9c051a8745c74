/*
 * Sends a new name to the server through MineModel.changeMan. Once the server accepts it, the
 * presenter passes that same submitted name back to the view.
 */
package com.lm.baiyuan.driver.mine.mvp.presenter;

import com.lm.baiyuan.driver.mine.mvp.contract.MineManContract;
import com.lm.baiyuan.driver.mine.mvp.model.MineModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MineManPresenter extends BasePresenter<MineManContract.View> implements MineManContract.presenter{
    @Override
    public void submit(final String name) {
        MineModel.getInstance().changeMan(name, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.submitSuccess(name);
            }

            // The empty body replaces the callback's default handling, so this presenter reports a
            // failed request nowhere and never calls submitSuccess.
            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
