/*
 * Loads order-record pages, deletes orders and adds extra information to orders, passing each
 * success to the view. Loading sends no request when there is no access token.
 */
package com.lm.baiyuan.driver.order.mvp.presenter;

import android.text.TextUtils;

import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.order.entity.OrderRecordEntity;
import com.lm.baiyuan.driver.order.mvp.OrderModel;
import com.lm.baiyuan.driver.order.mvp.contract.OrderRecordContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class OrderRecordPresenter extends BasePresenter<OrderRecordContract.View> implements OrderRecordContract.presenter{

    @Override
    public void getData(boolean isRefresh,SmartRefreshLayout refreshLayout,String type,int page,int page_size) {

        // The refresh indicator is finished at once, before the request is sent, so it does not
        // wait for the page to arrive.
        if (isRefresh) {
            refreshLayout.finishRefresh(true);
        }

        // TextUtils.isEmpty treats null and "" alike. With no token, no request goes out and the
        // view gets no callback.
        if (!TextUtils.isEmpty(App.getModel().getAccess_token())) {
            // The presenter keeps no paging state, so the view gets each page's list exactly as
            // received.
            OrderModel.getInstance().orderRecord(type,page,page_size, new SimpleCallBack<List<OrderRecordEntity>>() {
                @Override
                public void onSuccess(List<OrderRecordEntity> data) {
                    mView.getDataSuccess(data);
                }

                // A failed page shows its message as a toast; the view gets no callback.
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                }
            });
        }
    }

    @Override
    public void deleteOrder(String order_sn) {
        // deleteOrderSuccess carries no order_sn, so the view has to know itself which order was
        // removed.
        OrderModel.getInstance().deleteOrder(order_sn, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.deleteOrderSuccess();
            }
        });
    }

    @Override
    public void add(String order_sn, List<String> img_arr, String additional_cost, String additional_remarks) {
        OrderModel.getInstance().addOrder(order_sn, img_arr, additional_cost, additional_remarks, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.addSuccess();
            }
        });
    }
}
