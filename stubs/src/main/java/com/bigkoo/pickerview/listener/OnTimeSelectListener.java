// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener); not the library's code.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** The picked time, with the picker view it was confirmed in. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
