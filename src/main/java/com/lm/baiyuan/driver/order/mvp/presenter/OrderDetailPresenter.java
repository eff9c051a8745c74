/*
 * Loads one order's detail and spreads it over the detail view, turning the order's steps into
 * address items for setExpressData. It also sends step confirmations and requests order timing.
 * All view updates happen in SimpleCallBack success handlers after OrderModel has posted its
 * request.
 */
package com.lm.baiyuan.driver.order.mvp.presenter;

import android.util.Log;

import com.lm.baiyuan.driver.home.entity.AddressItemEntity;
import com.lm.baiyuan.driver.home.entity.OrderEntity;
import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;
import com.lm.baiyuan.driver.order.mvp.OrderModel;
import com.lm.baiyuan.driver.order.mvp.contract.OrderDetailContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView>
        implements OrderDetailContract.OrderDetailPresenter {

    @Override
    public void getData(final String order_sn) {
        OrderModel.getInstance().orderDetail(order_sn, new SimpleCallBack<OrderDetailEntity>() {
            @Override
            public void onSuccess(OrderDetailEntity data) {
                // A null reply returns here, so none of the setters below run.
                if (data == null)return;

                mView.setData(data);
                // The steps reach setExpressData before the address, driver, money and image data
                // reach the view.
                conversion(data.getStep());
                mView.setAddressData(data.getPoint(),order_sn);
                mView.setDriversData(data.getContact_people());
                mView.setOrderMoneyData(data.getMoney_list());
                mView.setConfirmImageData(data.getImg_list());
            }
        });

    }

    /**
     * Maps each step to an AddressItemEntity, with title as address and time as local, keeping the
     * steps' order. For example, two steps give a two-item list, and an empty step list still
     * calls setExpressData with an empty list.
     */
    private void conversion(List<OrderDetailEntity.StepBean>data){
        List<AddressItemEntity> list = new ArrayList<>();
        for (OrderDetailEntity.StepBean item : data){
            AddressItemEntity e = new AddressItemEntity();
            e.setAddress(item.getTitle());
            e.setLocal(item.getTime());
            list.add(e);
        }
        mView.setExpressData(list);
    }

    @Override
    public void confirm(int type, String order_sn, List<String> img_arr) {
        // The success handler is empty, so the view is not told that the confirmation went
        // through.
        OrderModel.getInstance().confirm(type, order_sn, img_arr, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
            }
        });
    }

    @Override
    public void confirmTime(String order_sn,String type) {
        OrderModel.getInstance().getOrdersTime(order_sn, type, new SimpleCallBack<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity data) {
                // Only replies with a non-null is_sort_time reach the view. An exception thrown by
                // the view's getOrderTime is caught and logged at debug level instead of leaving
                // the callback.
                if (data.getIs_sort_time() != null){
                    try{
                        mView.getOrderTime(data);
                    }catch (Exception e){
                       Log.d("debug","" + e.getMessage());
                    }

                }
            }
        });
    }
}
