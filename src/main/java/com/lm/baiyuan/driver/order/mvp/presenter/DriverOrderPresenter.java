/*
 * Drives the driver's order view. getData loads the grab detail and splits it over four view
 * setters. navigation loads the regular order detail for the view. grabSheet asks HomeModel to
 * grab the order. Each callback overrides only onSuccess, so the view hears nothing on failure and
 * errors get SimpleCallBack's default handling.
 */
package com.lm.baiyuan.driver.order.mvp.presenter;

import com.lm.baiyuan.driver.home.mvp.HomeModel;
import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;
import com.lm.baiyuan.driver.order.mvp.OrderModel;
import com.lm.baiyuan.driver.order.mvp.contract.DriverOrderDataContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;

public class DriverOrderPresenter extends BasePresenter<DriverOrderDataContract.DriverOrderDataView>
        implements DriverOrderDataContract.DriverOrderDataPresenter
{

    @Override
    public void getData(final String order_sn) {
        OrderModel.getInstance().grabOrdersDetail(order_sn, new SimpleCallBack<OrderDetailEntity>() {
            @Override
            public void onSuccess(OrderDetailEntity data) {
                // The view receives setData first, then the address points with order_sn passed
                // through, then the contact person, then the money list.
                mView.setData(data);
                mView.setAddressData(data.getPoint(),order_sn);
                mView.setDriversData(data.getContact_people());
                mView.setOrderMoneyData(data.getMoney_list());
            }
        });

    }

    @Override
    public void navigation(String order_sn) {
        OrderModel.getInstance().orderDetail(order_sn, new SimpleCallBack<OrderDetailEntity>() {
            @Override
            public void onSuccess(OrderDetailEntity data) {
                mView.getNavitation(data);
            }
        });
    }

    @Override
    public void grabSheet(String order_sn) {
        // Grabbing goes through HomeModel, not OrderModel, and only success is passed on to the
        // view.
        HomeModel.getInstance().grabSheet(order_sn, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.grabSheetSuccess();
            }
        });
    }
}
