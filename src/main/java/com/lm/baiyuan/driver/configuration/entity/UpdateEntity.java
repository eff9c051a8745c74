package com.lm.baiyuan.driver.configuration.entity;

/**
 * Version check result returned by the "Utils" 1002 request. Field names match the response keys.
 */
public class UpdateEntity {

    private String status;   //  "1" 有新版本, "0" 已是最新
    private String version;  //  最新版本号
    private String url;      //  安装包下载地址
    private String desc;     //  更新说明

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
