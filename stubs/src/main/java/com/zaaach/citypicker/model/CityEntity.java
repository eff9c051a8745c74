/** Stand-in for the city picker's CityEntity (com.zaaach.citypicker.model), not served by any registry: a city row as sent by the server. */
package com.zaaach.citypicker.model;

public class CityEntity {
    private String id;
    private String city;
    private String pinyin;

    public CityEntity() {
    }

    public CityEntity(String id, String city, String pinyin) {
        this.id = id;
        this.city = city;
        this.pinyin = pinyin;
    }

    public String getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getPinyin() {
        return pinyin;
    }
}
