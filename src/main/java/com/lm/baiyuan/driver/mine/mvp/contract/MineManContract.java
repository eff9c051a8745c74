package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MineManContract {

    interface presenter extends BaseContract.BasePresenter<View> {
        /**
         * Takes the contact's name; View.submitSuccess gets the name back once saved.
         */
        void submit(String name);
    }

    interface View extends BaseContract.BaseView {
        void submitSuccess(String name);
    }


}
