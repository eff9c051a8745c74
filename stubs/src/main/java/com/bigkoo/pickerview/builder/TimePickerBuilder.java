// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder); not the library's code.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/** Configures a TimePickerView. */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which parts can be picked: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setType(boolean[] type) {
        if (type != null && type.length == 6) this.type = type.clone();
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type);
    }
}
