/*
 * Loads an order's price breakdown through the OrderModel singleton and hands it to the
 * price-detail view. The no-argument getData has an empty body.
 */
package com.lm.baiyuan.driver.home.mvp.presenter;

import com.lm.baiyuan.driver.home.entity.PriceDetailEntity;
import com.lm.baiyuan.driver.home.mvp.contract.HomePriceDetailContract;
import com.lm.baiyuan.driver.order.mvp.OrderModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;

public class PriceDetailPresenter extends BasePresenter<HomePriceDetailContract.PriceDetailView> implements HomePriceDetailContract.PriceDetailPresenter {

    @Override
    public void getData(String orderNo) {
        OrderModel.getInstance().getMoneyDetail(orderNo, new SimpleCallBack<PriceDetailEntity>() {
            @Override
            public void onSuccess(PriceDetailEntity o) {
                // Any exception thrown while the view applies the data is caught and discarded, so
                // the callback ends quietly.
                try {
                    mView.setData(o);
                }catch (Exception e){}
            }
        });
    }

    @Override
    public void getData() {

    }
}
