package com.lm.baiyuan.driver.configuration.entity;

/**
 * One car type from the "Utils" 1005 list. Field names match the response keys.
 */
public class CarTypeEntity {

    private String id;    //  车型id
    private String name;  //  车型名称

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
