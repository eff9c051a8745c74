/*
 * Fetches the user's bank cards through the shared MineModel and hands the returned list,
 * unchanged, to the view's getCardListSuccess.
 */
package com.lm.baiyuan.driver.mine.mvp.presenter;

import com.lm.baiyuan.driver.mine.entity.BankCardListEntity;
import com.lm.baiyuan.driver.mine.mvp.contract.BankCardListContract;
import com.lm.baiyuan.driver.mine.mvp.model.MineModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class BankCardListPresenter extends BasePresenter<BankCardListContract.View> implements BankCardListContract.Presenter {
    @Override
    public void getCardList() {
        // Each call starts a new request, and repeated calls are not merged, so the view can
        // receive the list more than once.
        MineModel.getInstance().myBankCard(new SimpleCallBack<List<BankCardListEntity>>() {
            @Override
            public void onSuccess(List<BankCardListEntity> bankCardListEntities) {
                mView.getCardListSuccess(bankCardListEntities);
            }

            @Override
            public void onError(ApiException e) {
                // Keeps SimpleCallBack's default handling, and the view itself gets no failure
                // callback.
                super.onError(e);
            }
        });
    }
}
