/** Stand-in for the city picker's HotCity (com.zaaach.citypicker.model), not served by any registry: a city shown in the hot list. */
package com.zaaach.citypicker.model;

public class HotCity {
    private final String name;

    public HotCity(String name, String province, String code) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
