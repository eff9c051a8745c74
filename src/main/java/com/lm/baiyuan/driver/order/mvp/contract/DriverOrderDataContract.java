/*
 * Declares the view and presenter pair that DriverOrderPresenter implements. The presenter loads
 * an order's detail, fetches data for navigation, or grabs the order. The view receives each
 * result through the matching method.
 */
package com.lm.baiyuan.driver.order.mvp.contract;

import com.lm.baiyuan.driver.home.entity.AddressItemEntity;
import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.List;

public interface DriverOrderDataContract {
    interface DriverOrderDataView extends BaseContract.BaseView{

        void setData(OrderDetailEntity data);

        void setAddressData(List<AddressItemEntity> data, String order_sn);

        void setDriversData(OrderDetailEntity.ContactPeopleBean data);

        void setOrderMoneyData(List<OrderDetailEntity.MoneyListBean> data);

        /**
         * This receives the detail fetched by navigation, which is not the detail loaded by
         * getData.
         */
        void getNavitation(OrderDetailEntity data);

        void grabSheetSuccess();
    }

    interface DriverOrderDataPresenter extends BaseContract.BasePresenter<DriverOrderDataView>{

        void getData(String order_sn);

        void navigation(String order_sn);

        void grabSheet(String order_sn);
    }
}
