package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MineInfoContract {

    interface presenter extends BaseContract.BasePresenter<View> {

        /**
         * Takes both the name and the ID number; submitSuccess gets back only the name.
         */
        void submit(String name,String idNum);
    }

    interface View extends BaseContract.BaseView {
        void submitSuccess(String name);
    }
}
