// Stand-in for the AMap navigation SDK's AMapNaviView (com.amap.api.navi); not the vendor's code.
// No map is drawn: the view shows the navigator's route state as text and an exit button.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Navigation screen. Forward the activity's lifecycle to it; its exit button reports
 * onNaviCancel and onCreate reports onNaviViewLoaded to the AMapNaviViewListener.
 */
public class AMapNaviView extends FrameLayout {
    private final TextView stateText;
    private AMapNaviViewListener listener;
    private AMapNavi navi;

    public AMapNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateText.setTextSize(18);
        stateText.setText("等待规划路线");
        Button exit = new Button(context);
        exit.setText("退出导航");
        exit.setOnClickListener(v -> {
            if (listener != null) listener.onNaviCancel();
        });
        column.addView(stateText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        column.addView(exit, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        navi = AMapNavi.getInstance(getContext());
        navi.attachView(this);
        post(() -> {
            if (listener != null) listener.onNaviViewLoaded();
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (navi != null) navi.detachView(this);
        navi = null;
    }

    void showState(String text) {
        stateText.setText(text);
    }
}
