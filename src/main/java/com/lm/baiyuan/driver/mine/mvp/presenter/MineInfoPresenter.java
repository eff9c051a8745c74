package com.lm.baiyuan.driver.mine.mvp.presenter;

import com.lm.baiyuan.driver.mine.mvp.contract.MineInfoContract;
import com.lm.component_base.base.mvp.BasePresenter;

public class MineInfoPresenter extends BasePresenter<MineInfoContract.View> implements MineInfoContract.presenter{
    /**
     * Makes no server call. The value goes straight back to the view and msg is ignored.
     */
    @Override
    public void submit(String value,String msg) {
        mView.submitSuccess(value);
    }
}
