// Stand-in for the CityPickerView library's JDCityPicker (com.lljjcoder.style.cityjd); not the library's code.
// The region data is the JSON resource /com/lljjcoder/region.json shipped beside these classes.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Province / city / district picker: a dialog with three wheels and 确定 / 取消. 确定 gives the
 * chosen entries to onSelected; 取消, back or a tap outside give onCancel.
 */
public class JDCityPicker {
    private static final String DATA = "/com/lljjcoder/region.json";
    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        JSONArray provinces = loadRegions();
        NumberPicker provincePicker = wheel(), cityPicker = wheel(), districtPicker = wheel();

        Runnable districtsOfCity = () -> fill(districtPicker,
                names(city(provinces, provincePicker.getValue(), cityPicker.getValue()).optJSONArray("area")));
        Runnable citiesOfProvince = () -> {
            fill(cityPicker, names(provinces.optJSONObject(provincePicker.getValue()).optJSONArray("city")));
            districtsOfCity.run();
        };
        fill(provincePicker, names(provinces));
        citiesOfProvince.run();
        provincePicker.setOnValueChangedListener((p, oldVal, newVal) -> citiesOfProvince.run());
        cityPicker.setOnValueChangedListener((p, oldVal, newVal) -> districtsOfCity.run());

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker p : new NumberPicker[]{provincePicker, cityPicker, districtPicker}) {
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        // This stub shows a plain AlertDialog with three NumberPicker wheels, unlike the library's
        // picker, which opens its own styled popup and picks province, city and district one level
        // after another.
        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(row)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener == null) return;
                    JSONObject province = provinces.optJSONObject(provincePicker.getValue());
                    JSONObject city = city(provinces, provincePicker.getValue(), cityPicker.getValue());
                    JSONArray areas = city.optJSONArray("area");
                    String district = areas == null || areas.length() == 0 ? "" : areas.optString(districtPicker.getValue());
                    listener.onSelected(new ProvinceBean(province.optString("name")),
                            new CityBean(city.optString("name")), new DistrictBean(district));
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) listener.onCancel();
                })
                .setOnCancelListener(dialog -> {
                    if (listener != null) listener.onCancel();
                })
                .show();
    }

    private NumberPicker wheel() {
        NumberPicker p = new NumberPicker(context);
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return p;
    }

    private static JSONObject city(JSONArray provinces, int province, int city) {
        JSONArray cities = provinces.optJSONObject(province).optJSONArray("city");
        JSONObject c = cities == null ? null : cities.optJSONObject(city);
        return c == null ? new JSONObject() : c;
    }

    /** Names of a list of entries, which are either objects with a "name" or plain strings. */
    private static String[] names(JSONArray entries) {
        if (entries == null) return new String[0];
        String[] names = new String[entries.length()];
        for (int i = 0; i < names.length; i++) {
            JSONObject o = entries.optJSONObject(i);
            names[i] = o != null ? o.optString("name") : entries.optString(i);
        }
        return names;
    }

    private static void fill(NumberPicker picker, String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        picker.setValue(0);
    }

    private static JSONArray loadRegions() {
        try (InputStream in = JDCityPicker.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException("region data " + DATA + " is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("region data " + DATA + " cannot be read", e);
        }
    }
}
