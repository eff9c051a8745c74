package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MineManContract {

    interface presenter extends BaseContract.BasePresenter<View> {
        /**
         * Takes nickName; View.submitSuccess gets a nickName back once saved.
         */
        void submit(String nickName);
    }

    interface View extends BaseContract.BaseView {
        void submitSuccess(String nickName);
    }


}
