// Stand-in for the CityPickerView library's DistrictBean (com.lljjcoder.bean); not the library's code.
package com.lljjcoder.bean;

/** One 区县 entry of the region data. */
public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
