/*
 * The presenter takes one mobile string, and the view's submitSuccess receives a mobile string
 * back, with no other result.
 */
package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * 功能：修改紧急联系人电话<br>
 */
public interface MineMergencyPhoneContract {

    interface presenter extends BaseContract.BasePresenter<View> {
        void submit(String mobile);
    }

    interface View extends BaseContract.BaseView {
        void submitSuccess(String mobile);
    }


}
