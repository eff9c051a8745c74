/*
 * Builds the login, password, logout, share and invitation requests and posts them to the server
 * root. Each method puts its arguments, and in most cases the stored access token, into a
 * JSONObject, wraps it with MyApi.generateMessage under a module name and a numeric code, and
 * posts the result with EasyHttp to "/". Every reply goes to the caller's callback, typed by the
 * bean the caller expects. The model keeps no state besides the single shared instance.
 */
package com.lm.baiyuan.driver.login.mvp;

import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.login.entity.LoginEntity;
import com.lm.baiyuan.driver.mine.mvp.InvitationBean;
import com.lm.baiyuan.driver.mine.mvp.ShareBean;
import com.lm.baiyuan.driver.mine.mvp.ShareDateBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import org.json.JSONObject;

public class LoginModel {

    private static LoginModel mLoginModel;


    /**
     * The instance is created on the first call and returned unchanged on every later call.
     */
    public static LoginModel getInstance() {
        if (mLoginModel == null) {
            mLoginModel = new LoginModel();
        }
        return mLoginModel;
    }

    /**
     * The token is read from App.model at call time, so this request only carries a valid token
     * once a login has stored one there.
     */
    public void setPassword(String password , SimpleCallBack<Object> callBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("password", password);
            // If building the message throws, the stack trace is printed and the post below still
            // runs with json left as the empty string.
            json = MyApi.getInstance().generateMessage("Member", "1017", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every method here posts to "/"; which operation runs is determined only by the module
        // name and code inside the generated message.
        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }

    /**
     * This and loginWithCode are the only calls here that send no access token. The reply is parsed into LoginEntity,
     * and the callback shows a progress dialog while the request is pending.
     */
    public void loginWithPass(String phone, String pass, ProgressDialogCallBack<LoginEntity> callBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", phone);
            jsonObject.put("password", pass);
            json = MyApi.getInstance().generateMessage("Driver", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }

    /**
     * Logs in with an SMS code (type 1) instead of the password; the reply is the same LoginEntity.
     */
    public void loginWithCode(String phone, String code, ProgressDialogCallBack<LoginEntity> callBack) {
        // Uses the same Driver code as loginWithPass; the two requests differ only in sending
        // captcha instead of password.
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", phone);
            jsonObject.put("captcha", code);
            json = MyApi.getInstance().generateMessage("Driver", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }

    /**
     * The two forgetVerification overloads send different codes: this one sends phone, code and id
     * number, while the six-argument one adds the new and confirmed passwords.
     */
    public void forgetVerification(String phone, String code, String idCard, SimpleCallBack<Object> callBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("mobile", phone);
            jsonObject.put("captcha", code);
            jsonObject.put("id_num", idCard);
            json = MyApi.getInstance().generateMessage("Driver", "1004", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }

    /**
     * Both password values are passed unchanged; nothing here checks that they match.
     */
    public void forgetVerification(
            String phone, String code, String idCard, String newPass, String confirmPass, SimpleCallBack<Object> callBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("mobile", phone);
            jsonObject.put("captcha", code);
            jsonObject.put("id_num", idCard);
            jsonObject.put("new_password", newPass);
            jsonObject.put("confirm_password", confirmPass);
            json = MyApi.getInstance().generateMessage("Driver", "1005", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }

    /**
     * Only the access token is sent, so the token must still be held in App.model when this is
     * called.
     */
    public void loginOut(SimpleCallBack<Object> callBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            json = MyApi.getInstance().generateMessage("Member", "1011", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }

    public void shareQRcode(SimpleCallBack<ShareBean> callBack){
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            json = MyApi.getInstance().generateMessage("Driver", "1023", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }

    public void shareDate(SimpleCallBack<ShareDateBean> callBack){
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            json = MyApi.getInstance().generateMessage("Driver", "1024", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }

    /**
     * The page number goes into the message as a JSON number, unchanged from the caller.
     */
    public void invitationDate(int pageIndex, SimpleCallBack<InvitationBean> callBack){
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("page", pageIndex);
            json = MyApi.getInstance().generateMessage("Driver", "1025", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }
}
