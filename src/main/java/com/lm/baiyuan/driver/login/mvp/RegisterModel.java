/*
 * Sends the two driver registration requests. Each method turns its request object into JSON with
 * Gson, reparses that into a JSONObject, wraps it with MyApi.generateMessage under a Driver code,
 * and posts it to "/" with EasyHttp. Neither request includes an access token, and the only state
 * is the lazily created shared instance.
 */
package com.lm.baiyuan.driver.login.mvp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lm.baiyuan.driver.login.entity.RegisterRequestEntity;
import com.lm.baiyuan.driver.login.entity.RegisterStep1Request;
import com.lm.baiyuan.driver.login.entity.RegisterStep1Result;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import org.json.JSONObject;

public class RegisterModel {
    private static RegisterModel sRegisterModel;

    public static RegisterModel getInstance() {
        if (sRegisterModel == null) {
            sRegisterModel = new RegisterModel();
        }
        return sRegisterModel;
    }

    public void registerStep1(RegisterStep1Request request, SimpleCallBack<RegisterStep1Result> callBack) {
        String json = "";
        try {
            // A default Gson skips null fields, so any field left null in the request object is
            // simply missing from the JSON that is sent.
            Gson gson = new GsonBuilder().create();
            String s = gson.toJson(request);

            // Reparsing the Gson string gives generateMessage the JSONObject it takes; if parsing
            // throws, json stays empty and the post still runs.
            JSONObject jsonObject = new JSONObject(s);
            json = MyApi.getInstance().generateMessage("Driver", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first step's reply is parsed into RegisterStep1Result, while the second step's reply
        // is handed over as a plain Object.
        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }

    public void registerStep2(RegisterRequestEntity request, SimpleCallBack<Object> callBack) {
        String json = "";
        try {
            Gson gson = new GsonBuilder().create();
            String s = gson.toJson(request);

            JSONObject jsonObject = new JSONObject(s);
            json = MyApi.getInstance().generateMessage("Driver", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }
}
