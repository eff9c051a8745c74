package com.lm.baiyuan.driver.configuration.entity;

/**
 * One special requirement from the "Utils" 1004 list. Field names match the response keys.
 */
public class SpecialSpecification {

    private String id;    //  特殊要求id
    private String name;  //  特殊要求名称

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
