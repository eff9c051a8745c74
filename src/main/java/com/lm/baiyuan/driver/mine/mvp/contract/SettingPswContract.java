/*
 * submit takes a password string and submitSuccess receives a password string back; nothing else
 * is exchanged.
 */
package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface SettingPswContract {

    interface presenter extends BaseContract.BasePresenter<View> {

        void submit(String psw);
    }

    interface View extends BaseContract.BaseView {
        void submitSuccess(String psw);
    }
}
