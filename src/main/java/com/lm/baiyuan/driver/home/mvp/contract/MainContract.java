/*
 * Pairs a main-page presenter offering getData with a view offering setData, both taking no
 * arguments.
 */
package com.lm.baiyuan.driver.home.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * @desc  主页处理逻辑
 */
public interface MainContract {
    interface MainPresenter extends BaseContract.BasePresenter<MainView> {
        public void getData();
    }

    interface MainView extends BaseContract.BaseView {
        public void setData();
    }
}
