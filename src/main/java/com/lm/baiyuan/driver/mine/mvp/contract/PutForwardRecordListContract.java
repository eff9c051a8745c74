/*
 * getList asks for records by page number and page size, and getListSuccess receives a plain list;
 * no total count or has-more flag comes back with it.
 */
package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.baiyuan.driver.mine.entity.PutForwardRecordListEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.List;

public interface PutForwardRecordListContract {
    interface Presenter extends BaseContract.BasePresenter<PutForwardRecordListContract.View> {
        void getList(int page, int pageSize);
    }

    interface View extends BaseContract.BaseView {
        void getListSuccess(List<PutForwardRecordListEntity> data);
    }
}
