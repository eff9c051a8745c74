/*
 * Declares the presenter and view pair for the home order list. Each presenter call starts a
 * request whose result comes back through a matching view callback: order pages via
 * getDataSuccess, work-state changes via the success or failure callback, goods types, grabbing an
 * order, and order detail for navigation.
 */
package com.lm.baiyuan.driver.home.mvp.contract;

import com.lm.baiyuan.driver.home.entity.GoodsTypeEntity;
import com.lm.baiyuan.driver.home.entity.HomeEntity;
import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface HomeContract {
    interface presenter extends BaseContract.BasePresenter<View> {
        /**
         * refreshOrLoading is handed back unchanged in getDataSuccess, so the view can tell which
         * kind of load produced the page.
         */
        void getData(int refreshOrLoading, boolean isRefresh, SmartRefreshLayout refreshLayout, String city, int pageNo, int pageSize, String type, String urgent, String min, String max, String date);

        void changeWorkState(String workState);

        void getGoodsType();

        void grabSheet(String orderId);

        void navigation(String orderId);
    }

    interface View extends BaseContract.BaseView {
        void setUnread(int unread);

        void getDataSuccess(int refreshOrLoading,HomeEntity homeEntity);

        void changeWorkStateSuccess();

        void changeWorkStateFaile();

        void getGoodsTypeSuccess(List<GoodsTypeEntity> list);

        void grabSheetSuccess();

        void getNavitation(OrderDetailEntity orderDetailEntity);
    }

}
