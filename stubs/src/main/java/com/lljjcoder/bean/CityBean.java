// Stand-in for the CityPickerView library's CityBean (com.lljjcoder.bean); not the library's code.
package com.lljjcoder.bean;

/** One 市 entry of the region data. */
public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
