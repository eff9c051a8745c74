/*
 * Builds and sends the home screen's server requests. Each method puts its parameters into a
 * JSONObject, most of them with the access token from the app model. It then turns that object
 * into a message with MyApi.generateMessage, a module name and a code, and posts the JSON to "/"
 * through EasyHttp, handing the reply to the caller's callback. If building the message throws,
 * the stack trace is printed and the request is still posted with the initial empty message.
 */
package com.lm.baiyuan.driver.home.mvp;

import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.home.entity.GoodsTypeEntity;
import com.lm.baiyuan.driver.home.entity.HomeEntity;
import com.lm.baiyuan.driver.home.entity.UnreadEntity;
import com.lm.baiyuan.driver.notice.entity.NoticeEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import java.util.List;

import org.json.JSONObject;

public class HomeModel {
    private static HomeModel sInstance;

    private HomeModel() {

    }

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static HomeModel getInstance() {
        if (sInstance == null) {
            sInstance = new HomeModel();
        }
        return sInstance;
    }

    //未读消息请求
    public void unread(SimpleCallBack<UnreadEntity> simpleCallBack) {
        String message = "";
        try {
            JSONObject param = new JSONObject();
            param.put("access_token", App.model.getAccess_token());
            // Uses the Notice module with code 1001; noticeList differs only in its code, 1002,
            // and its callback type.
            message = MyApi.getInstance().generateMessage("Notice", "1001", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(message)
                .execute(simpleCallBack);
    }

    //消息列表请求，打开即为已读
    public void noticeList(SimpleCallBack<List<NoticeEntity>> simpleCallBack) {
        String message = "";
        try {
            JSONObject param = new JSONObject();
            param.put("access_token", App.model.getAccess_token());
            message = MyApi.getInstance().generateMessage("Notice", "1002", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(message)
                .execute(simpleCallBack);
    }

    //接单首页请求
    public void getOrder(String city, int pageNo, int pageSize,String type,String urgent,String min,String max,
                         String date,SimpleCallBack<HomeEntity> simpleCallBack) {
        String message = "";
        try {
            JSONObject param = new JSONObject();
            param.put("access_token", App.model.getAccess_token());
            // page and page_size come straight from the caller; the fragment starts at page 1 with
            // a size of 10.
            param.put("page", pageNo);
            param.put("page_size", pageSize);
            param.put("city", city);
            // With org.json, putting a null value removes the key, so filters never chosen in the
            // fragment are left out of the request.
            param.put("goods_type", type);
            param.put("is_urgent", urgent);
            param.put("min", min);
            param.put("max", max);
            param.put("date", date);
            message = MyApi.getInstance().generateMessage("Dorder", "1009", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(message)
                .execute(simpleCallBack);

    }

    //修改接单状态
    public void changeWorkState(String isWork, SimpleCallBack<Object> simpleCallBack) {
        String message = "";
        try {
            JSONObject param = new JSONObject();
            param.put("access_token", App.model.getAccess_token());
            // is_work carries the fragment's string, one of "0" to "3", unchanged.
            param.put("is_work", isWork);
            message = MyApi.getInstance().generateMessage("Driver", "1021", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(message)
                .execute(simpleCallBack);

    }

    public void getGoodsType(SimpleCallBack<List<GoodsTypeEntity>> simpleCallBack) {
        String message = "";
        try {
            JSONObject param = new JSONObject();
            // The goods-type request sends an empty parameter object, with no access token.
            message = MyApi.getInstance().generateMessage("Utils", "1009", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(message)
                .execute(simpleCallBack);
    }


    public void grabSheet(String orderSn,SimpleCallBack<Object> simpleCallBack) {
        String message = "";
        try {
            JSONObject param = new JSONObject();
            param.put("access_token", App.model.getAccess_token());
            param.put("order_sn", orderSn);
            // Same module as getOrder but code 1011; orderSn is the order_sn from the list item.
            message = MyApi.getInstance().generateMessage("Dorder", "1011", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(message)
                .execute(simpleCallBack);
    }
}
