/*
 * Declares the presenter and view pair for the charges screen. The presenter loads charge data for
 * a city and a hot-city list. The view receives the results split into car types, goods items,
 * extra items and hot cities.
 */
package com.lm.baiyuan.driver.home.mvp.contract;

import com.lm.baiyuan.driver.home.entity.AppointCarTypeEntity;
import com.lm.baiyuan.driver.home.entity.ChargesNormalEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

public interface ChargesContract {
    interface ChargesPresenter extends BaseContract.BasePresenter<ChargesView> {
        void setData(String cityName, String type);

        void getHotCity();
    }

    interface ChargesView extends BaseContract.BaseView {
        void setBannerData(List<AppointCarTypeEntity> carTypeList);

        void setNoAppointData(List<ChargesNormalEntity.GoodsBean> goodsList);

        void setExtraData(List<ChargesNormalEntity.ExtraBean> extra);

        void setHotCity(List<HotCity> hotCities);
    }
}
