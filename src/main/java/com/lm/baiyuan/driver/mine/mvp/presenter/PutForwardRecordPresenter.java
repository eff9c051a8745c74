/*
 * Loads one page of records from MineModel.putforwardRecord and forwards the list to the view.
 * page and size pass through unchanged, so the caller keeps track of the paging position.
 */
package com.lm.baiyuan.driver.mine.mvp.presenter;

import com.lm.baiyuan.driver.mine.entity.PutForwardRecordListEntity;
import com.lm.baiyuan.driver.mine.mvp.contract.PutForwardRecordListContract;
import com.lm.baiyuan.driver.mine.mvp.model.MineModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class PutForwardRecordPresenter extends BasePresenter<PutForwardRecordListContract.View> implements PutForwardRecordListContract.Presenter {
    @Override
    public void getList(int page, int size) {
        MineModel.getInstance().putforwardRecord(page, size, new SimpleCallBack<List<PutForwardRecordListEntity>>() {
            @Override
            public void onSuccess(List<PutForwardRecordListEntity> putForwardRecordListEntities) {
                mView.getListSuccess(putForwardRecordListEntities);
            }

            // The empty override means a failed page load is not reported, so a caller waiting for
            // getListSuccess gets no call for that page.
            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
