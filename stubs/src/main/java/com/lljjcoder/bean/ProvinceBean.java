// Stand-in for the CityPickerView library's ProvinceBean (com.lljjcoder.bean); not the library's code.
package com.lljjcoder.bean;

/** One 省 entry of the region data. */
public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
