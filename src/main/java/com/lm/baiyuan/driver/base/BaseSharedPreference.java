/*
 * Single store of keyed values in the private "driver_model" preferences. Each getter and setter
 * reads or writes one key through sp(), so the object itself holds no state besides the shared
 * instance. String keys read as "" when absent, and the booleans have their own defaults.
 */
package com.lm.baiyuan.driver.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lm.component_base.base.BaseApplication;

/**
 * What the app keeps between starts: the session's token, the configuration the splash loads and
 * the driver's switches. Every value lives in SharedPreferences, so it survives a restart.
 */
public class BaseSharedPreference {

    private static BaseSharedPreference sInstance;

    /**
     * Synchronized so two threads calling init at once still share one instance; App.onCreate
     * stores the result in App.model.
     */
    public static synchronized BaseSharedPreference init() {
        if (sInstance == null) {
            sInstance = new BaseSharedPreference();
        }
        return sInstance;
    }

    private SharedPreferences sp() {
        // Fetched on every call from BaseApplication's instance, so no value can be read before
        // the application exists.
        return BaseApplication.getInstance().getSharedPreferences("driver_model", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A missing key yields "" rather than null, which is what isNeed_login relies on.
        return sp().getString(key, "");
    }

    private void put(String key, String value) {
        // apply() changes the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sp().edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * Forgets the driver's own values, the session included. The configuration the splash loads,
     * the device's push token and the push sound stay.
     */
    public void clear() {
        // Only these four keys are removed. Every other key, tel included, keeps its value.
        sp().edit().remove("access_token").remove("city").remove("work_state").remove("order_state").apply();
    }

    /**
     * Login is needed while no session token is kept.
     */
    public boolean isNeed_login() {
        // Both a token never set and one removed by clear() read as "", so both need login.
        return TextUtils.isEmpty(getAccess_token());
    }

    public String getAccess_token() {
        return get("access_token");
    }

    public void setAccess_token(String access_token) {
        put("access_token", access_token);
    }

    public String getTel() {
        return get("tel");
    }

    public void setTel(String tel) {
        put("tel", tel);
    }

    public String getOrder_finish_up_max() {
        return get("order_finish_up_max");
    }

    public void setOrder_finish_up_max(String order_finish_up_max) {
        put("order_finish_up_max", order_finish_up_max);
    }

    public String getUser_treaty() {
        return get("user_treaty");
    }

    public void setUser_treaty(String user_treaty) {
        put("user_treaty", user_treaty);
    }

    public String getPrivacy_policy() {
        return get("privacy_policy");
    }

    public void setPrivacy_policy(String privacy_policy) {
        put("privacy_policy", privacy_policy);
    }

    public String getConsign_agreement() {
        return get("consign_agreement");
    }

    public void setConsign_agreement(String consign_agreement) {
        put("consign_agreement", consign_agreement);
    }

    public String getAbout_us() {
        return get("about_us");
    }

    public void setAbout_us(String about_us) {
        put("about_us", about_us);
    }

    public String getServer_terms() {
        return get("server_terms");
    }

    public void setServer_terms(String server_terms) {
        put("server_terms", server_terms);
    }

    public String getCustomer_center() {
        return get("customer_center");
    }

    public void setCustomer_center(String customer_center) {
        put("customer_center", customer_center);
    }

    public String getCity() {
        return get("city");
    }

    public void setCity(String city) {
        put("city", city);
    }

    public String getDeviceToken() {
        return get("device_token");
    }

    public void setDeviceToken(String deviceToken) {
        put("device_token", deviceToken);
    }

    public boolean getWorkState() {
        // A driver with no stored value counts as off work.
        return sp().getBoolean("work_state", false);
    }

    public void setWorkState(boolean workState) {
        put("work_state", workState);
    }

    public boolean getOrderState() {
        return sp().getBoolean("order_state", false);
    }

    public void setOrderState(boolean orderState) {
        put("order_state", orderState);
    }

    public boolean getPushVoice() {
        // Defaults to true, so sound plays until the driver turns it off; App.setPushVoice passes
        // this to the push service.
        return sp().getBoolean("push_voice", true);
    }

    public void setPushVoice(boolean pushVoice) {
        put("push_voice", pushVoice);
    }
}
