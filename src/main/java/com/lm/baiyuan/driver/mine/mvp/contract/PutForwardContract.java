/*
 * getInfo is answered with a single PutForwardEntity, and putForward sends an amount and an id as
 * strings; putForwardSuccess carries no data, so the view learns nothing beyond success.
 */
package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.baiyuan.driver.mine.entity.PutForwardEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * 功能：提现contract<br>
 */
public interface PutForwardContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getInfo();

        void putForward(String money,String id);
    }

    interface View extends BaseContract.BaseView {
        void getInfoSuccess(PutForwardEntity data);

        void putForwardSuccess();
    }


}
