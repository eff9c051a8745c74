package com.lm.baiyuan.driver.login.entity;

/**
 * Reply of the "Driver" 1003 login request. Field names match the response keys.
 */
public class LoginEntity {

    private String access_token;  //  登录凭证，后续请求都带上它

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
