package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MineInfoContract {

    interface presenter extends BaseContract.BasePresenter<View> {

        /**
         * Takes both a value and a name; submitSuccess gets back only the name.
         */
        void submit(String value,String name);
    }

    interface View extends BaseContract.BaseView {
        void submitSuccess(String name);
    }
}
