package com.lm.baiyuan.driver.mine.mvp.presenter;

import com.lm.baiyuan.driver.mine.mvp.contract.MineInfoContract;
import com.lm.component_base.base.mvp.BasePresenter;

public class MineInfoPresenter extends BasePresenter<MineInfoContract.View> implements MineInfoContract.presenter{
    /**
     * Makes no server call. The name goes straight back to the view and idNum is ignored.
     */
    @Override
    public void submit(String name,String idNum) {
        mView.submitSuccess(name);
    }
}
