/*
 * Pairs a presenter call that fetches the user's bank cards with a view callback that gets the
 * whole list in one go; no paging parameters are exchanged.
 */
package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.baiyuan.driver.mine.entity.BankCardListEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.List;

/**
 * 功能：我的银行卡列表contract<br>
 */
public interface BankCardListContract {
    interface Presenter extends BaseContract.BasePresenter<BankCardListContract.View> {
        /**
         * 获取我的银行卡列表 bankCardList
         */
        void getCardList();
    }

    interface View extends BaseContract.BaseView {
        void getCardListSuccess(List<BankCardListEntity> data);
    }
}
