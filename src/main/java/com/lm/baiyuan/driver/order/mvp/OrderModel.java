/*
 * Builds the order requests the driver app sends to the server, posts them through EasyHttp and
 * hands each reply to the caller's SimpleCallBack. Every method follows one pattern. It puts the
 * access token from App.model and its own fields into a JSONObject. It wraps that object with
 * MyApi.generateMessage under the "Dorder" module and a code that differs per method. It then
 * POSTs the resulting string to "/". The constructor is private, so the presenters in this package
 * reach it through getInstance, and the callback's generic type decides which entity the reply is
 * parsed into.
 */
package com.lm.baiyuan.driver.order.mvp;

import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.home.entity.OrderEntity;
import com.lm.baiyuan.driver.home.entity.PriceDetailEntity;
import com.lm.baiyuan.driver.order.entity.OrderCancelDetailEntity;
import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;
import com.lm.baiyuan.driver.order.entity.OrderRecordEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderModel {
    /**
     * These select the message code in confirm: 1 maps to "1005", 2 to "1006", 3 to "1007" and 4
     * to "1008".
     */
    public static final int CONFIRM_TYPE_1 = 1;
    public static final int CONFIRM_TYPE_2 = 2;
    public static final int CONFIRM_TYPE_3 = 3;
    public static final int CONFIRM_TYPE_4 = 4;

    /**
     * This is created by the first getInstance call and shared afterwards; apart from the
     * constants it is the class's only field, so every caller builds requests the same way.
     */
    private static OrderModel sInstance;

    private OrderModel(){

    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static OrderModel getInstance(){
        if (sInstance == null) {
            sInstance = new OrderModel();
        }
        return sInstance;
    }

    /**
     * Requests one page of order records of the given type. page and page_size are sent unchanged,
     * so which number is the first page and what sizes are allowed are up to the server.
     */
    public void orderRecord(String type,int page,int page_size, SimpleCallBack<List<OrderRecordEntity>> call){
        // If building or wrapping the message throws, this stays empty; the exception is only
        // printed and the POST below still runs.
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            jsonObject.put("type",type);
            json = MyApi.getInstance().generateMessage("Dorder","1001",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every request goes to the same path, so the operation is chosen by the code inside the
        // generated message, not by the URL.
        EasyHttp.post("/")
                .upJson(json)
                .execute(call);
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String order_sn,SimpleCallBack<Object> call){
        // deleteOrder has the same request shape as orderDetail except for its code, and its reply
        // is not parsed into an entity.
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", order_sn);
            json = MyApi.getInstance().generateMessage("Dorder","1012",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(call);
    }

    /**
     * Sends extra information for one order. The image list becomes a JSON array, and the cost and
     * remarks are sent as the strings given.
     */
    public void addOrder(String order_sn, List<String> img_arr, String additional_cost, String additional_remarks,SimpleCallBack<Object> call){
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // JSONArray(Collection) keeps the list's order, and an empty list gives an empty
            // array.
            JSONArray jsonArray = new JSONArray(img_arr);
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonObject.put("img_arr",jsonArray);
            jsonObject.put("additional_cost",additional_cost);
            jsonObject.put("additional_remarks",additional_remarks);
            json = MyApi.getInstance().generateMessage("Dorder","1013",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(call);
    }

    /**
     * Fetches the full detail of one order. OrderDetailPresenter.getData and
     * DriverOrderPresenter.navigation both use it.
     */
    public void orderDetail(String order_sn,SimpleCallBack<OrderDetailEntity> call){
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", order_sn);
            json = MyApi.getInstance().generateMessage("Dorder","1002",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(call);
    }

    /**
     * Fetches the cancellation detail of one order as an OrderCancelDetailEntity.
     */
    public void orderCancelDetail(String order_sn,SimpleCallBack<OrderCancelDetailEntity> call){
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", order_sn);
            json = MyApi.getInstance().generateMessage("Dorder","1003",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(call);
    }

    /**
     * Fetches the price breakdown of one order as a PriceDetailEntity.
     */
    public void getMoneyDetail(String order_sn,SimpleCallBack<PriceDetailEntity> call){
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", order_sn);
            json = MyApi.getInstance().generateMessage("Dorder","1004",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(call);
    }


    /**
     * Confirms one step of an order and sends the images with it. type picks the message code and
     * should be one of the CONFIRM_TYPE constants above.
     */
    public void confirm(int type,String order_sn,List<String>img_arr,SimpleCallBack<Object> call){
        String json = "";
        String code = "";
        // For example, CONFIRM_TYPE_3 (3) sets code to "1007" before the message is built.
        switch (type){
            case CONFIRM_TYPE_1 : code = "1005";
                break;
            case CONFIRM_TYPE_2 : code = "1006";
                break;
            case CONFIRM_TYPE_3 : code = "1007";
                break;
            case CONFIRM_TYPE_4 : code = "1008";
                break;
            default:
                break;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray(img_arr);
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonObject.put("img_arr",jsonArray);
            json = MyApi.getInstance().generateMessage("Dorder",code,jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(call);
    }

    /**
     * Requests timing data for one order and type, parsed into an OrderEntity.
     */
    public void getOrdersTime(String order_sn,String type,SimpleCallBack<OrderEntity> call){
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonObject.put("type",type);
            json = MyApi.getInstance().generateMessage("Dorder","1014",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(call);
    }

    /**
     * 抢单详情
     */
    public void grabOrdersDetail(String order_sn,SimpleCallBack<OrderDetailEntity> call){
        // DriverOrderPresenter.getData uses grabOrdersDetail, which returns the same
        // OrderDetailEntity type as orderDetail but with its own code.
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", order_sn);
            json = MyApi.getInstance().generateMessage("Dorder","1010",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(call);
    }
}
