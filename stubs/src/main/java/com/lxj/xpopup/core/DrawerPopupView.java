/**
 * Stand-in for XPopup's side drawer popup (com.lxj.xpopup.core.DrawerPopupView), not served by any registry: a
 * full-screen dialog with the popup at full height on the left, or on the right with PopupPosition.Right; a tap
 * beside the drawer dismisses it.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    View dialogContent() {
        FrameLayout root = new FrameLayout(getContext());
        root.setOnClickListener(v -> dismiss());
        int side = popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        root.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, side));
        return root;
    }

    @Override
    void placeWindow(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
