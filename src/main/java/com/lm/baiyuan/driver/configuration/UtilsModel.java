/*
 * Wraps the backend calls used across the driver app behind one shared instance. Most methods put
 * their parameters into a JSONObject and pass it, with a module name and a code, to
 * MyApi.generateMessage to build the request body. They post that body to "/" with EasyHttp and
 * hand the parsed reply to the caller's SimpleCallBack, typed to the expected result. upload posts
 * a file to HttpCST.UPLOAD instead. allCityList and saveLocate use their own callbacks: one stores
 * cities in the local database, the other ignores the reply.
 */
package com.lm.baiyuan.driver.configuration;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.configuration.entity.CarTypeEntity;
import com.lm.baiyuan.driver.configuration.entity.ConfigurationEntity;
import com.lm.baiyuan.driver.configuration.entity.SpecialSpecification;
import com.lm.baiyuan.driver.configuration.entity.UpdateEntity;
import com.lm.baiyuan.driver.home.entity.AddressItemEntity;
import com.lm.baiyuan.driver.home.entity.ChargesNormalEntity;
import com.lm.component_base.network.HttpCST;
import com.lm.component_base.util.UploadEntity;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.zaaach.citypicker.db.DBManager;
import com.zaaach.citypicker.model.CityEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.MyApi;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class UtilsModel {

    /**
     * Values for getCode's type argument, sent unchanged as the request's type field.
     */
    public static final int CODE_TYPE_VERIFICATION = 1;     // 身份验证
    public static final int CODE_TYPE_FORGET_OR_MODIFY = 2;  // 修改或找回密码
    public static final int CODE_TYPE_CHANGE_PHONE_NUM = 3;  // 更换手机号


    private static UtilsModel sConfigurationModle;

    /**
     * Created lazily on the first call; every later call returns that same object, which holds no
     * other state.
     */
    public static UtilsModel getInstance() {
        if (sConfigurationModle == null) {
            sConfigurationModle = new UtilsModel();
        }
        return sConfigurationModle;
    }


    /**
     * Requests a code for the given mobile number; type is sent as given, with no check against
     * the CODE_TYPE constants.
     */
    public void getCode(String mobile, int type, SimpleCallBack<Object> simpleCallBack) {
        String gsonStr = "";
        try {
            JSONObject d = new JSONObject();
            d.put("mobile", mobile);
            d.put("type", type);
            gsonStr = MyApi.getInstance().generateMessage("Utils", "1001", d);
        } catch (Exception ex) {
            // If building the message throws, the trace is printed and the post below still runs
            // with the initial body. The other methods here that build a message follow the same
            // pattern.
            ex.printStackTrace();
        }
        // The path is always "/"; only the module name and code inside the body differ between
        // these calls.
        EasyHttp.post("/")
                .upJson(gsonStr)
                .execute(simpleCallBack);
    }

    /**
     * Sends the given version string; the reply is parsed as UpdateEntity.
     */
    public void checkUpdate(String version, SimpleCallBack<UpdateEntity> simpleCallBack) {
        String gsonStr = "";
        try {
            JSONObject d = new JSONObject();
            d.put("version", version);
            gsonStr = MyApi.getInstance().generateMessage("Utils", "1002", d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(gsonStr)
                .execute(simpleCallBack);
    }

    /**
     * Sends an empty parameter object. WelcomeActivity calls this at startup and copies the
     * resulting ConfigurationEntity into App.model.
     */
    public void configuration(SimpleCallBack<ConfigurationEntity> simpleCallBack) {
        String gsonStr = "";
        try {
            JSONObject d = new JSONObject();
            gsonStr = MyApi.getInstance().generateMessage("Utils", "1003", d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(gsonStr)
                .execute(simpleCallBack);
    }

    /**
     * 特殊要求列表加载
     */
    public void specialSpecification(SimpleCallBack<List<SpecialSpecification>> simpleCallBack) {
        // Takes no parameters, like configuration, and differs only in its code and its
        // List<SpecialSpecification> result type.
        String gsonStr = "";
        try {
            JSONObject d = new JSONObject();
            gsonStr = MyApi.getInstance().generateMessage("Utils", "1004", d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(gsonStr)
                .execute(simpleCallBack);
    }


    /**
     * 加载热门城市
     *
     * @param simpleCallBack 回调接口
     */
    public void hotCityList(SimpleCallBack<List<CityEntity>> simpleCallBack) {
        // Returns the List<CityEntity> to the caller, unlike allCityList, which stores its list
        // itself.
        String gsonStr = "";
        try {
            JSONObject d = new JSONObject();
            gsonStr = MyApi.getInstance().generateMessage("Utils", "1006", d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(gsonStr)
                .execute(simpleCallBack);
    }

    /**
     * Takes no parameters; the reply is parsed as a List<CarTypeEntity>.
     */
    public void carType(SimpleCallBack<List<CarTypeEntity>> simpleCallBack) {
        String gsonStr = "";
        try {
            JSONObject d = new JSONObject();
            gsonStr = MyApi.getInstance().generateMessage("Utils", "1005", d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(gsonStr)
                .execute(simpleCallBack);
    }

    /**
     * 全部城市列表
     * 保存到数据库
     */
    public void allCityList(final Context context) {
        // Takes a Context instead of a callback because the result goes into the city picker's
        // database, not back to the caller. WelcomeActivity passes the application context, which
        // the callback holds until the reply arrives.
        String gsonStr = "";
        try {
            JSONObject d = new JSONObject();
            gsonStr = MyApi.getInstance().generateMessage("Utils", "1007", d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(gsonStr)
                .execute(new SimpleCallBack<List<CityEntity>>() {
                    @Override
                    public void onSuccess(List<CityEntity> data) {
                        DBManager dbManager = new DBManager(context);
                        // The whole received list goes to updateCity. Nothing reaches the UI, and
                        // a failure is only logged.
                        dbManager.updateCity(data, false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.d("list", "fail");
                    }
                });
    }


    /**
     * 加载车型信息以及起步价
     */
    public void getChargesNormal(String city, SimpleCallBack<ChargesNormalEntity> callBack) {
        // Sends the city name; the reply is parsed as ChargesNormalEntity.
        String gsonStr = "";
        try {
            JSONObject d = new JSONObject();
            d.put("city", city);
            gsonStr = MyApi.getInstance().generateMessage("Utils", "1008", d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(gsonStr)
                .execute(callBack);
    }

    public void saveLocate(AddressItemEntity locate) {
        // Without an access token the method returns here and makes no request.
        if (TextUtils.isEmpty(App.model.getAccess_token())) {
            return;
        }
        String gsonStr = "";
        try {
            Gson gson = new GsonBuilder()
                    .create();
            // Gson turns the serialized fields of locate into keys. The puts below then add the
            // token and set the five location keys from the getters, replacing any same-named keys
            // from the serialized form.
            JSONObject d = new JSONObject(gson.toJson(locate));
            d.put("access_token", App.model.getAccess_token());
            d.put("pro", locate.getPro());
            d.put("city", locate.getCity());
            d.put("area", locate.getArea());
            d.put("longitude", locate.getLongitude());
            d.put("latitude", locate.getLatitude());
            gsonStr = MyApi.getInstance().generateMessage("Driver", "1020", d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(gsonStr)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                });
    }


    /**
     * 文件上传
     *
     * @param filePath       文件路径
     * @param simpleCallBack 回调接口
     */
    public void upload(String filePath, SimpleCallBack<UploadEntity> simpleCallBack) {
        // Logs the path, then posts the file as the multipart field image to HttpCST.UPLOAD
        // instead of "/"; the reply is parsed as UploadEntity.
        LogUtils.d("文件路径：", filePath);
        File file = new File(filePath);
        EasyHttp.post(HttpCST.UPLOAD)
                .params("image", file, null)
                .execute(simpleCallBack);
    }

    /**
     * 绑定推送
     */
    public void bindPush(SimpleCallBack<Object> simpleCallBack) {
        // Sends the access token together with the device token from App.getModel(). Unlike
        // saveLocate, it does not check for a missing token first.
        String gsonStr = "";
        try {
            JSONObject d = new JSONObject();
            d.put("access_token", App.model.getAccess_token());
            d.put("device_tokens", App.getModel().getDeviceToken());
            gsonStr = MyApi.getInstance().generateMessage("Driver", "1022", d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(gsonStr)
                .execute(simpleCallBack);
    }

    /**
     * Sends the car number under the car_number key; the reply is delivered as a plain Object.
     */
    public void verificationCarNum(String carNumber, SimpleCallBack<Object> simpleCallBack) {
        String gsonStr = "";
        try {
            JSONObject d = new JSONObject();
            d.put("car_number", carNumber);
            gsonStr = MyApi.getInstance().generateMessage("Utils", "1010", d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(gsonStr)
                .execute(simpleCallBack);
    }


}
