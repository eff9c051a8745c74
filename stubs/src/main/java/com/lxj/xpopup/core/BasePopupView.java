/**
 * Stand-in for XPopup's popup base (com.lxj.xpopup.core.BasePopupView), not served by any registry. The popup is a
 * FrameLayout holding the subclass's layout (getImplLayoutId()), shown in a platform Dialog; onCreate() runs once,
 * on the first show, after the layout is inflated, so findViewById finds the layout's views there.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder. */
    public PopupPosition popupPosition;
    /** Set by XPopup.Builder.atView. */
    public View atView;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    /** The layout inflated into the popup; 0 when the subclass builds its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    /** Places the popup's window (size, gravity); subclasses set their kind's placement. */
    void placeWindow(Window window) {
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /** The view given to the dialog as content; drawers wrap the popup in a full-screen frame. */
    View dialogContent() {
        return this;
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogContent());
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            placeWindow(window);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    int screenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
