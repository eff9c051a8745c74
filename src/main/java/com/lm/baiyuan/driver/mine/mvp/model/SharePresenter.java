/*
 * Presenter for ShareContract that passes each request to LoginModel and hands the parsed bean to
 * the view held in mView. submit and setDate override only onSuccess, so their errors fall to
 * SimpleCallBack's default handling and the view gets no call. setInvitation also overrides
 * onError, so a refresh it was asked to end gets ended on failure too. No state is kept between
 * calls.
 */
package com.lm.baiyuan.driver.mine.mvp.model;

import com.lm.baiyuan.driver.login.mvp.LoginModel;
import com.lm.baiyuan.driver.mine.mvp.InvitationBean;
import com.lm.baiyuan.driver.mine.mvp.ShareBean;
import com.lm.baiyuan.driver.mine.mvp.ShareDateBean;
import com.lm.baiyuan.driver.mine.mvp.contract.ShareContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class SharePresenter extends BasePresenter<ShareContract.View> implements ShareContract.presenter {
    @Override
    public void submit() {
        LoginModel.getInstance().shareQRcode(new SimpleCallBack<ShareBean>() {
            @Override
            public void onSuccess(ShareBean data) {
                mView.submitSuccess(data);
            }
        });
    }

    @Override
    public void setDate() {
        LoginModel.getInstance().shareDate(new SimpleCallBack<ShareDateBean>() {
            @Override
            public void onSuccess(ShareDateBean data) {
                mView.setDate(data);
            }
        });
    }

    @Override
    public void setInvitation(boolean isRefresh, SmartRefreshLayout refreshLayout, int page) {
        // page goes straight to LoginModel.invitationDate, while isRefresh and refreshLayout are
        // captured by the anonymous callback, which Java allows because they are never reassigned.
        LoginModel.getInstance().invitationDate(page, new SimpleCallBack<InvitationBean>() {
            @Override
            public void onSuccess(InvitationBean data) {
                mView.setInvitation(data);
                // Runs on both success and error, so a pull-to-refresh indicator always stops;
                // with isRefresh false, refreshLayout is not touched here.
                if (isRefresh) refreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                // Keeps the superclass's error handling before ending the refresh; on error the
                // view gets no setInvitation call, so it is not told of the failure here.
                super.onError(e);
                if (isRefresh) refreshLayout.finishRefresh();
            }
        });
    }

}
