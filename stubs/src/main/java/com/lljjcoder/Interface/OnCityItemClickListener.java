// Stand-in for the CityPickerView library's OnCityItemClickListener (com.lljjcoder.Interface); not the library's code.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/** Result of a city picker: the chosen province, city and district, or a cancel. */
public interface OnCityItemClickListener {
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
