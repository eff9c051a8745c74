/*
 * Declares the view and presenter pair for the paged list of a driver's order records, which
 * OrderRecordPresenter implements. It covers loading a page, deleting an order, and adding extra
 * cost, remarks and images to an order. Each action that succeeds is reported through the matching
 * view method.
 */
package com.lm.baiyuan.driver.order.mvp.contract;

import com.lm.baiyuan.driver.order.entity.OrderRecordEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface OrderRecordContract {
    /**
     * View
     */
    interface View extends BaseContract.BaseView{
        void getDataSuccess(List<OrderRecordEntity> data);
        void deleteOrderSuccess();
        void addSuccess();
    }

    /**
     * P
     */
    interface presenter extends BaseContract.BasePresenter<View>{
        /**
         * The presenter uses refreshLayout only when isRefresh is true, to finish its refresh
         * indicator.
         */
        void getData(boolean isRefresh, SmartRefreshLayout refreshLayout, String type, int page,int page_size);
        void deleteOrder(String order_sn);
        void add(String order_sn, List<String> img_arr, String additional_cost, String additional_remarks);
    }
}
