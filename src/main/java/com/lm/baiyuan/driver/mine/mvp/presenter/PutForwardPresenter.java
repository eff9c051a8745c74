package com.lm.baiyuan.driver.mine.mvp.presenter;

import com.lm.baiyuan.driver.mine.entity.PutForwardEntity;
import com.lm.baiyuan.driver.mine.mvp.contract.PutForwardContract;
import com.lm.baiyuan.driver.mine.mvp.model.MineModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PutForwardPresenter extends BasePresenter<PutForwardContract.View> implements PutForwardContract.Presenter {
    /**
     * Fetches the entity for this screen and hands it to the view unchanged.
     */
    @Override
    public void getInfo() {
        MineModel.getInstance().putForward(new SimpleCallBack<PutForwardEntity>() {
            @Override
            public void onSuccess(PutForwardEntity putForwardEntity) {
                mView.getInfoSuccess(putForwardEntity);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * money stays a string and is neither parsed nor range-checked here. The view gets no response
     * data, only the success signal; a refusal shows the backend's message.
     */
    @Override
    public void putForward(String money, String cardId) {
        MineModel.getInstance().putForwardSubmit(money, cardId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.putForwardSuccess();
            }
        });
    }
}
