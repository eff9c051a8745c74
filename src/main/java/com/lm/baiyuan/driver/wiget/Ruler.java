/*
 * Keeps the value under the mark in number, which only touch changes. A drag is measured from
 * where the finger went down, converted to units of unit pixels and clamped to 0..MAX. onDraw then
 * draws only the ticks that fit around the centre, offset by number, so the scale appears to
 * slide.
 */
package com.lm.baiyuan.driver.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lm.baiyuan.driver.R;

/**
 * A ruler dragged sideways under a fixed middle mark: a tick per unit and a number every ten. The
 * number under the mark goes to the listener whenever it changes.
 */
public class Ruler extends View {

    public interface tunerViewListener {
        void listener(int number);
    }

    private static final int MAX = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float unit;   // pixels per unit
    private int number;
    private float downX;
    /**
     * The value at ACTION_DOWN; each move is added to it afresh, so rounding errors do not build
     * up during one drag.
     */
    private int downNumber;
    private tunerViewListener listener;

    public Ruler(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        // Eight dp per unit, so at a density of 2 a unit is 16 px.
        unit = 8 * dp;
        paint.setTextSize(12 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListener(tunerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downNumber = number;
            return true;
        }
        // Dragging to the left brings larger numbers under the mark.
        int n = Math.max(0, Math.min(MAX, downNumber + Math.round((downX - event.getX()) / unit)));
        // E.g. unit 16 px, downNumber 50 and the finger 40 px left of where it went down: 40/16 =
        // 2.5 rounds to 3, giving 53; the listener fires only when the value changes.
        if (n != number) {
            number = n;
            invalidate();
            if (listener != null) {
                listener.listener(number);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getWidth() / 2f, h = getHeight();
        paint.setColor(Color.GRAY);
        // half is how many units fit from the centre to one edge, plus one so a partly visible
        // tick at the edge is drawn; e.g. width 320 and unit 16 give mid 160 and half 11.
        int half = (int) (mid / unit) + 1;
        // The loop bounds clamp to 0..MAX, so no ticks appear below 0 or past 200.
        for (int i = Math.max(0, number - half); i <= Math.min(MAX, number + half); i++) {
            float x = mid + (i - number) * unit;
            // Ticks on multiples of ten reach 40% of the height and the others 20%; the labels sit
            // at 70%.
            canvas.drawLine(x, 0, x, h * (i % 10 == 0 ? 0.4f : 0.2f), paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i), x, h * 0.7f, paint);
            }
        }
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
        // The mark is a theme-coloured bar a quarter unit wide and half the height, always at mid,
        // drawn last so it covers the ticks.
        canvas.drawRect(mid - unit / 8, 0, mid + unit / 8, h * 0.5f, paint);
    }
}
