/*
 * Same shape as the other single-field contracts: submit takes the nickname and submitSuccess
 * receives a nickname string back.
 */
package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * 功能：修改昵称<br>
 */
public interface MineNickNameContract {

    interface presenter extends BaseContract.BasePresenter<View> {
        void submit(String nickName);
    }

    interface View extends BaseContract.BaseView {
        void submitSuccess(String nickName);
    }


}
