/*
 * Builds one radio button per goods type and wires a date picker, a reset button and a confirm
 * button. On confirm it hands five strings to the listener, then closes the drawer. Each radio
 * button's id is its list index plus one, and confirm uses that id to map the checked button back
 * to its goods type.
 */
package com.lm.baiyuan.driver.wiget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.home.entity.GoodsTypeEntity;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The order hall's filters in a side drawer: goods type, urgent only, money from and to, and the
 * day of use. An empty value means no filter.
 */
public class HomePopu extends DrawerPopupView {

    private final List<GoodsTypeEntity> goodsTypes;
    private final OnConfirmListener listener;

    public HomePopu(Context context, List<GoodsTypeEntity> goodsTypes, OnConfirmListener listener) {
        super(context);
        this.goodsTypes = goodsTypes;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_home;
    }

    @Override
    protected void onCreate() {
        RadioGroup rgType = findViewById(R.id.rg_type);
        if (goodsTypes != null) {
            for (int i = 0; i < goodsTypes.size(); i++) {
                RadioButton button = new RadioButton(getContext());
                // Ids start at 1 so any checked id is positive, and confirm's checked > 0 test
                // separates a choice from none (-1); e.g. the third type gets id 3.
                button.setId(i + 1);
                button.setText(goodsTypes.get(i).getName());
                rgType.addView(button);
            }
        }
        TextView tvDate = findViewById(R.id.tv_date);
        tvDate.setOnClickListener(v -> {
            // The picker opens on today's date.
            Calendar now = Calendar.getInstance();
            new DatePickerDialog(getContext(), (picker, year, month, day) ->
                    tvDate.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
        });
        findViewById(R.id.tv_reset).setOnClickListener(v -> {
            // clearCheck sets the checked id back to -1, so a later confirm sends an empty type.
            rgType.clearCheck();
            ((CheckBox) findViewById(R.id.cb_urgent)).setChecked(false);
            ((EditText) findViewById(R.id.et_min)).setText("");
            ((EditText) findViewById(R.id.et_max)).setText("");
            tvDate.setText("");
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            int checked = rgType.getCheckedRadioButtonId();
            // Maps the id back to a list index: id 3 gives goodsTypes.get(2).
            String type = checked > 0 ? goodsTypes.get(checked - 1).getId() : "";
            // Urgent is sent as "1" or as an empty string, never as "0".
            String urgent = ((CheckBox) findViewById(R.id.cb_urgent)).isChecked() ? "1" : "";
            listener.onConfirm(type, urgent, ((EditText) findViewById(R.id.et_min)).getText().toString(),
                    ((EditText) findViewById(R.id.et_max)).getText().toString(), tvDate.getText().toString());
            dismiss();
        });
    }

    public interface OnConfirmListener {
        void onConfirm(String type, String is_urgent, String min, String max, String date);
    }
}
