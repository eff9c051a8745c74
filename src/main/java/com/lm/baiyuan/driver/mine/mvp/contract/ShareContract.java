/*
 * Three presenter calls each pair with one view callback: submit yields a ShareBean, setDate a
 * ShareDateBean, and setInvitation an InvitationBean for the page asked for.
 */
package com.lm.baiyuan.driver.mine.mvp.contract;

import com.lm.baiyuan.driver.mine.mvp.InvitationBean;
import com.lm.baiyuan.driver.mine.mvp.ShareBean;
import com.lm.baiyuan.driver.mine.mvp.ShareDateBean;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ShareContract {

    interface presenter extends BaseContract.BasePresenter<View> {
        void submit();

        void setDate();

        /**
         * page selects which invitation page to load; refreshLayout is stopped only when
         * isRefresh is true.
         */
        void setInvitation(boolean isRefresh, SmartRefreshLayout refreshLayout, int page);
    }

    interface View extends BaseContract.BaseView {

        void submitSuccess( ShareBean data);

        void setDate(ShareDateBean data);

        /**
         * Receives only the bean; whether the refresh layout is stopped is left to the presenter,
         * which was handed that layout directly.
         */
        void setInvitation(InvitationBean data);
    }
}
