package com.lm.baiyuan.driver.home.entity;

/**
 * One goods type from the "Utils" 1009 request, offered as a filter of the order hall. Field names
 * match the response keys.
 */
public class GoodsTypeEntity {

    private String id;     //  货物类型id
    private String name;   //  货物类型名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
