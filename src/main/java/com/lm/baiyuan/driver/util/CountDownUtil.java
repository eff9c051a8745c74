package com.lm.baiyuan.driver.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 s countdown of a "get code" button: the button is disabled and shows the seconds left,
 * then shows its text again and can be tapped.
 */
public class CountDownUtil {

    private static CountDownUtil sInstance;

    public static CountDownUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CountDownUtil();
        }
        return sInstance;
    }

    /**
     * Starts the countdown on textView and returns it, so the screen can cancel it when it closes.
     */
    public CountDownTimer countDownTimer(TextView textView, String text) {
        textView.setEnabled(false);
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(text);
            }
        }.start();
    }
}
