/*
 * getCode takes only the mobile and getCodeSuccess carries no data, so submit separately needs
 * mobile, code and password; submitSuccess returns a mobile.
 */
package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MinePhoneContract {

    interface presenter extends BaseContract.BasePresenter<View> {
        void getCode(String mobile);
        void submit(String mobile,String code,String pwd);
    }

    interface View extends BaseContract.BaseView {
        void getCodeSuccess();
        void submitSuccess(String mobile);
    }
}
