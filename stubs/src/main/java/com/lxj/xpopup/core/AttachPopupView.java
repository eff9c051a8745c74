/** Stand-in for XPopup's anchored popup (com.lxj.xpopup.core.AttachPopupView), not served by any registry: shown just below XPopup.Builder.atView's view. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void placeWindow(Window window) {
        super.placeWindow(window);
        // No anchor centers the popup here; XPopup's own attach popup throws instead.
        if (atView == null) {
            window.setGravity(Gravity.CENTER);
            return;
        }
        int[] at = new int[2];
        atView.getLocationOnScreen(at);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = at[0];
        lp.y = at[1] + atView.getHeight();
        window.setAttributes(lp);
    }
}
