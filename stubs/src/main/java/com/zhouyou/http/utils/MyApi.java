/** Stand-in for the MyApi message builder shipped with the app's RxEasyHttp copy (com.zhouyou.http.utils), not served by any registry. */
package com.zhouyou.http.utils;

import org.json.JSONObject;

public final class MyApi {
    private static final MyApi INSTANCE = new MyApi();

    private MyApi() {
    }

    public static MyApi getInstance() {
        return INSTANCE;
    }

    /** Builds {"module": M, "code": C, "params": {...}}. */
    public String generateMessage(String module, String code, JSONObject params) throws Exception {
        JSONObject message = new JSONObject();
        message.put("module", module);
        message.put("code", code);
        message.put("params", params != null ? params : new JSONObject());
        return message.toString();
    }
}
