package com.lm.baiyuan.driver.login.entity;

/**
 * Reply of the "Driver" 1001 request: the id that step two sends back.
 */
public class RegisterStep1Result {

    private String temporary_id;  //  临时注册id，第二步提交时带上

    public String getTemporary_id() {
        return temporary_id;
    }

    public void setTemporary_id(String temporary_id) {
        this.temporary_id = temporary_id;
    }
}
