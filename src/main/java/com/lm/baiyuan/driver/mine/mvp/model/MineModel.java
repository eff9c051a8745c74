/*
 * Sends the requests that read and change account data such as bank cards, withdrawal money,
 * nickname, sex, contacts, avatar and mobile. Each JSON method builds a JSONObject, wraps it with
 * MyApi.generateMessage under a module name and a four-digit code, and posts the result as JSON to
 * "/" through EasyHttp. The caller's SimpleCallBack goes to execute, and its type parameter
 * decides how the reply is parsed. All methods except getCode and the File overload of uploadHead
 * start the object with the access token from App's model. The File overload posts a multipart
 * file to HttpCST.UPLOAD instead. No per-request state is kept, so the methods can be called in
 * any order.
 */
package com.lm.baiyuan.driver.mine.mvp.model;

import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.mine.entity.BankCardListEntity;
import com.lm.baiyuan.driver.mine.entity.MineEntity;
import com.lm.baiyuan.driver.mine.entity.MyCarEntity;
import com.lm.baiyuan.driver.mine.entity.PutForwardEntity;
import com.lm.baiyuan.driver.mine.entity.PutForwardRecordListEntity;
import com.lm.baiyuan.driver.mine.entity.SettingEntity;
import com.lm.baiyuan.driver.mine.entity.UploadImageEntity;
import com.lm.baiyuan.driver.mine.entity.UploadImageEntity2;
import com.lm.component_base.network.HttpCST;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：我的model<br>
 */
public class MineModel {
    /**
     * 单例对象
     */
    private static MineModel sMineModel;

    /**
     * Private, so getInstance is the only way to get the shared object.
     */
    private MineModel() {

    }

    /**
     * Creates the instance on the first call and returns that stored object on every later call.
     */
    public static MineModel getInstance() {
        if (sMineModel == null) sMineModel = new MineModel();
        return sMineModel;
    }

    /**
     * 获取验证码
     */
    public void getCode(String mobile, SimpleCallBack<Object> simpleCallBack) {
        // Keeps its initial value if building the message throws, and the post below is sent with
        // it anyway.
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mobile);
            // Unlike every other JSON request here, this one carries no access token and goes to
            // the "Utils" module; type is fixed at 3 on every call.
            jsonObject.put("type", 3);
            params = MyApi.getInstance().generateMessage("Utils",
                    "1001", jsonObject);
        } catch (Exception e) {
            // The exception is only printed and no callback is called here, so the caller hears
            // back only through the post that still follows.
            e.printStackTrace();
        }
        // The reply is parsed into the callback's type parameter, here Object, so the caller
        // learns success or failure and no usable data.
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);
    }

    /**
     * Sends only the token under code 1006; the MineEntity type of the callback decides how the
     * reply is parsed.
     */
    public void getMineInfo(SimpleCallBack<MineEntity> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            params = MyApi.getInstance().generateMessage("Driver",
                    "1006", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);
    }

    /**
     * Despite the name, no amount is sent: only the token goes out under 1007, and the reply is
     * parsed as a PutForwardEntity, the same type PutForwardContract's getInfoSuccess carries.
     */
    public void putForward(SimpleCallBack<PutForwardEntity> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            params = MyApi.getInstance().generateMessage("Driver",
                    "1007", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);

    }

    /**
     * money and bank_id are sent as the strings given, with no check here; for example "100.00"
     * and "7" go out under code 1008 alongside the token.
     */
    public void putForwardSubmit(String money, String bank_id, SimpleCallBack<Object> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("money", money);
            jsonObject.put("bank_id", bank_id);
            params = MyApi.getInstance().generateMessage("Driver",
                    "1008", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);

    }

    /**
     * All four card fields, bank_id included, are sent whatever the type; for example type 2 with
     * bankId "5" goes out under code 1012, while type 1 with the same fields goes under 1011.
     */
    public void addOrEditBankCard(int type, String bankUserName, String bankName, String cardNums, String bankId, SimpleCallBack<Object> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("bank_user_name", bankUserName);
            jsonObject.put("bank_name", bankName);
            jsonObject.put("card_nums", cardNums);
            jsonObject.put("bank_id", bankId);
            // type 1 adds a card, anything else edits one
            String interCode = "";
            if (type == 1) interCode = "1011";
            else interCode = "1012";
            params = MyApi.getInstance().generateMessage("Driver",
                    interCode, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);

    }

    /**
     * Only the token under 1010; the callback's List<BankCardListEntity> type makes the reply
     * parse as a list, the type BankCardListContract's getCardListSuccess takes.
     */
    public void myBankCard(SimpleCallBack<List<BankCardListEntity>> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            params = MyApi.getInstance().generateMessage("Driver",
                    "1010", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);

    }

    /**
     * page and pageSize go out unchanged as JSON numbers, so page 2 with pageSize 10 sends
     * "page":2 and "page_size":10 under 1009; no range check happens here.
     */
    public void putforwardRecord(int page, int pageSize, SimpleCallBack<List<PutForwardRecordListEntity>> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Reads the token through App.getModel() rather than the App.model field used by
            // several other methods in this class.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            params = MyApi.getInstance().generateMessage("Driver",
                    "1009", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);

    }

    /**
     * Token only, under 1013, with the reply parsed as a MyCarEntity.
     */
    public void myCar(SimpleCallBack<MyCarEntity> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            params = MyApi.getInstance().generateMessage("Driver",
                    "1013", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);

    }

    /**
     * Token only, under 1014; the SettingEntity reply is the type SettingContract's getDataSuccess
     * takes.
     */
    public void setting(SimpleCallBack<SettingEntity> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            params = MyApi.getInstance().generateMessage("Driver",
                    "1014", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);
    }


    /**
     * The only request here that is not JSON and not sent to "/": it posts the file as multipart
     * field "image", named after the file, with no access token. A null file throws at
     * file.getName() before anything is sent, and nothing catches it here.
     */
    public void uploadHead(File file, SimpleCallBack<UploadImageEntity> simpleCallBack) {
        EasyHttp.post(HttpCST.UPLOAD)
                .params("image", file, file.getName(), null)
                .execute(simpleCallBack);
    }

    /**
     * Chosen over the File overload by parameter type; it sends an avatar URL string under 1015
     * and parses the reply as UploadImageEntity2, not UploadImageEntity.
     */
    public void uploadHead(String url, SimpleCallBack<UploadImageEntity2> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("avatar", url);
            params = MyApi.getInstance().generateMessage("Driver",
                    "1015", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);
    }

    /**
     * nick_name goes out under 1016, and the Object-typed reply carries only success or failure.
     */
    public void changeNickName(String nickName, SimpleCallBack<Object> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("nick_name", nickName);
            params = MyApi.getInstance().generateMessage("Driver",
                    "1016", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);
    }

    /**
     * The name is sent as contact_man under 1026.
     */
    public void changeMan(String man, SimpleCallBack<Object> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("contact_man", man);
            params = MyApi.getInstance().generateMessage("Driver",
                    "1026", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);
    }

    /**
     * The phone string is sent as contact_mobile under 1027, with no format check here.
     */
    public void changeMergencyPhone(String phone, SimpleCallBack<Object> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("contact_mobile", phone);
            params = MyApi.getInstance().generateMessage("Driver",
                    "1027", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);
    }

    /**
     * sex is passed as a string and sent exactly as given under 1017.
     */
    public void changeSex(String sex, SimpleCallBack<Object> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("sex", sex);
            params = MyApi.getInstance().generateMessage("Driver",
                    "1017", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);
    }

    /**
     * Sends the new mobile, captcha and password together with the token under 1018; nothing here
     * checks that getCode ran first, and the captcha is passed through as given.
     */
    public void changeMobile(String mobile, String captcha, String password, SimpleCallBack<Object> simpleCallBack) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("mobile", mobile);
            jsonObject.put("captcha", captcha);
            jsonObject.put("password", password);
            params = MyApi.getInstance().generateMessage("Driver",
                    "1018", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(params)
                .execute(simpleCallBack);
    }

}
