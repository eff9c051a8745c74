/*
 * Singleton that sends two token-bearing requests, built the same way as MineModel's: a JSONObject
 * wrapped by MyApi.generateMessage for the "Driver" module and posted as JSON to "/" through
 * EasyHttp. loginOut sends only the token under 1019. saveLcoal also copies pro, city, area,
 * longitude and latitude from an AddressItemEntity under 1020. Neither keeps state, and results
 * reach the caller only through the SimpleCallBack.
 */
package com.lm.baiyuan.driver.mine.mvp.model;

import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.home.entity.AddressItemEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import org.json.JSONObject;

public class SettingModel {

    /**
     * 单例对象
     */
    private static SettingModel sSettingModel;

    private SettingModel() {

    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static SettingModel getInstance() {
        if (sSettingModel == null) sSettingModel = new SettingModel();
        return sSettingModel;
    }

    public void loginOut(SimpleCallBack<Object> callBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            params = MyApi.getInstance().generateMessage("Driver",
                    "1019", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(callBack);
    }

    /**
     * A null model throws at model.getPro() inside the try block. The exception is only printed
     * and the post still goes out with params unchanged from their initial value.
     */
    public void saveLcoal(AddressItemEntity model, SimpleCallBack<Object> callBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("pro", model.getPro());
            jsonObject.put("city", model.getCity());
            jsonObject.put("area", model.getArea());
            jsonObject.put("longitude", model.getLongitude());
            jsonObject.put("latitude", model.getLatitude());
            params = MyApi.getInstance().generateMessage("Driver",
                    "1020", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(callBack);
    }
}
