// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view); not the library's code.
// Built on the platform's DatePickerDialog and TimePickerDialog.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * show() starts from the current time: a date dialog if year, month or day is pickable, then a
 * time dialog if hours or minutes are, then reports the result. Only the pickable parts take the
 * dialogs' values; the others keep the current time's. Seconds are kept only when the seconds
 * flag is on (no platform dialog picks them), otherwise set to 0.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void show() {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.MILLISECOND, 0);
        if (!type[5]) time.set(Calendar.SECOND, 0);
        if (type[0] || type[1] || type[2]) {
            new DatePickerDialog(context, (picker, year, month, day) -> {
                if (type[0]) time.set(Calendar.YEAR, year);
                if (type[1]) time.set(Calendar.MONTH, month);
                if (type[2]) time.set(Calendar.DAY_OF_MONTH, day);
                pickTime(time, picker);
            }, time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            pickTime(time, null);
        }
    }

    private void pickTime(Calendar time, View dateView) {
        if (type[3] || type[4]) {
            new TimePickerDialog(context, (picker, hour, minute) -> {
                if (type[3]) time.set(Calendar.HOUR_OF_DAY, hour);
                if (type[4]) time.set(Calendar.MINUTE, minute);
                report(time, picker);
            }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show();
        } else {
            report(time, dateView);
        }
    }

    private void report(Calendar time, View v) {
        if (listener != null) listener.onTimeSelect(time.getTime(), v);
    }
}
