/*
 * One presenter call covers both card operations, chosen by the int type, and the view's success
 * callback carries no data back.
 */
package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * 功能：添加或编辑银行卡contract<br>
 */
public interface EditBankCardContract {

    interface Presenter extends BaseContract.BasePresenter<EditBankCardContract.View> {
        void addOrEditBankCard(int type, String bankUserName, String bankName, String cardNums, String bankId);
    }

    interface View extends BaseContract.BaseView {
        void addOrEditBankCardSuccess();
    }

}
