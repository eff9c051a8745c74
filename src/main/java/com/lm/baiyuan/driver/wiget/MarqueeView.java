package com.lm.baiyuan.driver.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line at a time out of a list, each shown for three seconds in turn.
 */
public class MarqueeView extends TextView {

    private List<String> lines = new ArrayList<>();
    private int shown;
    private final Runnable next = () -> show(shown + 1);

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Replaces the lines and starts cycling them from the first; an empty list shows nothing. */
    public void startWithList(List<String> lines) {
        this.lines = lines;
        show(0);
    }

    private void show(int index) {
        removeCallbacks(next);
        if (lines.isEmpty()) {
            setText("");
            return;
        }
        shown = index % lines.size();
        setText(lines.get(shown));
        if (lines.size() > 1) postDelayed(next, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
