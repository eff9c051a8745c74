/*
 * Declares the view and presenter pair behind the order detail screen, which OrderDetailPresenter
 * implements. One getData call fans out into several view setters. confirm and confirmTime send
 * step confirmations and timing requests for the same order.
 */
package com.lm.baiyuan.driver.order.mvp.contract;

import com.lm.baiyuan.driver.home.entity.AddressItemEntity;
import com.lm.baiyuan.driver.home.entity.OrderEntity;
import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.List;

public interface OrderDetailContract {
    /**
     * View
     */
    interface OrderDetailView extends BaseContract.BaseView{

        void setData(OrderDetailEntity data);

        void setAddressData(List<AddressItemEntity>data, String order_sn);

        void setOrderMoneyData(List<OrderDetailEntity.MoneyListBean> data);

        void setDriversData(OrderDetailEntity.ContactPeopleBean data);

        /**
         * This receives the order's steps as address items, with the step title stored as address
         * and the step time as local.
         */
        void setExpressData(List<AddressItemEntity> data);

        void setConfirmImageData(List<String> data);

        /**
         * OrderDetailPresenter calls this only when the timing reply has a non-null is_sort_time.
         */
        void getOrderTime(OrderEntity data);
    }

    /**
     * P
     */
    interface OrderDetailPresenter extends BaseContract.BasePresenter<OrderDetailView>{
        void getData(String order_sn);

        /**
         * type takes one of OrderModel's CONFIRM_TYPE constants, which choose the request code.
         */
        void confirm(int type,String order_sn,List<String>img_arr);

        void confirmTime(String order_sn,String type);
    }


}
