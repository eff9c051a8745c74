/*
 * Reads its four attributes once in the constructor, then builds its children in code. The centred
 * title is always present; on the left there is either the inflated custom layout or, when none is
 * given and showBack is true, a text back button. Clicks go to one OnTitleBarListener, set later
 * with setListener; the click lambdas read the field at tap time, so a listener set after
 * construction still gets them. The getters expose the children so screens can retitle the bar or
 * reach views inside custom layouts, and each custom-view getter returns null when its attribute
 * was not given.
 */
package com.lm.baiyuan.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.baiyuan.titlebar.R;

/**
 * The title bar of the app's screens: a back button ("返回") on the left (or a custom left view), a title
 * in the centre and an optional custom right view, set by the attributes centerText,
 * leftCustomView, rightCustomView and showBack. A tap on the back button reports ACTION_LEFT_BUTTON,
 * one on the right view ACTION_RIGHT_TEXT.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * These codes are passed as onClicked's second argument, and this class always passes null as
     * extra.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    /** A tap on the custom right view (a screen's own clicks on its children come first). */
    public static final int ACTION_RIGHT_TEXT = 3;

    private final TextView centerTextView;
    private View leftCustomView;
    private View rightCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is read fully and recycled before any child view is built.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        String centerText = a.getString(R.styleable.CommonTitleBar_centerText);
        // A resource id of 0 means the attribute is absent, and both checks below rely on that.
        int leftLayout = a.getResourceId(R.styleable.CommonTitleBar_leftCustomView, 0);
        int rightLayout = a.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0);
        // Defaults to true, so a bar with no attributes still shows the back button.
        boolean showBack = a.getBoolean(R.styleable.CommonTitleBar_showBack, true);
        a.recycle();

        setBackgroundResource(R.color.colorPrimary);
        // 8 dp in pixels, used as the back button's side padding.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);

        centerTextView = new TextView(context);
        centerTextView.setText(centerText);
        centerTextView.setTextColor(getResources().getColor(R.color.white));
        centerTextView.setTextSize(18);
        centerTextView.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT keeps the title centred across the whole bar, whatever the widths of
        // the side views.
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);

        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        // A custom left view replaces the back button: showBack is not consulted then, and the
        // custom view gets no click forwarding.
        if (leftLayout != 0) {
            // Inflated against the bar with attachToRoot false, then added with leftParams, which
            // take the place of the layout's own params.
            leftCustomView = LayoutInflater.from(context).inflate(leftLayout, this, false);
            addView(leftCustomView, leftParams);
        } else if (showBack) {
            TextView back = new TextView(context);
            back.setText("‹ 返回");
            back.setTextColor(getResources().getColor(R.color.white));
            back.setGravity(Gravity.CENTER_VERTICAL);
            back.setPadding(padding, 0, padding, 0);
            back.setOnClickListener(v -> {
                // The listener is optional; with none set, a tap does nothing.
                if (listener != null) {
                    listener.onClicked(v, ACTION_LEFT_BUTTON, null);
                }
            });
            addView(back, leftParams);
        }
        if (rightLayout != 0) {
            rightCustomView = LayoutInflater.from(context).inflate(rightLayout, this, false);
            LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            rightParams.addRule(ALIGN_PARENT_RIGHT);
            addView(rightCustomView, rightParams);
            rightCustomView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClicked(v, ACTION_RIGHT_TEXT, null);
                }
            });
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
