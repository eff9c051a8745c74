/*
 * Fetches charge data and hot cities through the UtilsModel singleton and pushes the results to
 * the charges view. setData splits one ChargesNormalEntity response into three view calls.
 * getHotCity converts CityEntity records into the city picker's HotCity objects. Only success
 * callbacks are overridden, so a failed request leads to no view call.
 */
package com.lm.baiyuan.driver.home.mvp.presenter;

import android.text.TextUtils;

import com.lm.baiyuan.driver.configuration.UtilsModel;
import com.lm.baiyuan.driver.home.entity.ChargesNormalEntity;
import com.lm.baiyuan.driver.home.mvp.contract.ChargesContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zaaach.citypicker.model.CityEntity;
import com.zaaach.citypicker.model.HotCity;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

public class ChargesPresenter extends BasePresenter<ChargesContract.ChargesView> implements ChargesContract.ChargesPresenter {
    @Override
    public void setData(String cityName, String type) {
       // An empty or null city name falls back to the default: null becomes "重庆". The type
       // argument is not used in the request.
       String city =  TextUtils.isEmpty(cityName)?"重庆":cityName;
       UtilsModel.getInstance().getChargesNormal(city,new SimpleCallBack<ChargesNormalEntity>(){
           @Override
           public void onSuccess(ChargesNormalEntity chargesNormalEntity) {
             mView.setBannerData(chargesNormalEntity.getCar());
             mView.setNoAppointData(chargesNormalEntity.getGoods());
             mView.setExtraData(chargesNormalEntity.getExtra());
           }
       });
    }

    @Override
    public void getHotCity() {
       UtilsModel.getInstance().hotCityList(new SimpleCallBack<List<CityEntity>>() {
           @Override
           public void onSuccess(List<CityEntity> list) {
              List<HotCity> hotCities = new ArrayList<>();
              for (CityEntity model : list){
                  // Each HotCity takes the record's city name and id, with an empty second
                  // argument, and the list order is kept.
                  hotCities.add(new HotCity(model.getCity(), "", model.getId()));
              }
              mView.setHotCity(hotCities);
           }
       });
    }
}
