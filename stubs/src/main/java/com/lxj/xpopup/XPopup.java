/** Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup), not served by any registry: the Builder making the app's popups. */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private PopupPosition popupPosition;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The side a drawer popup opens on. */
        public Builder popupPosition(PopupPosition position) {
            this.popupPosition = position;
            return this;
        }

        /** The view an attached popup shows under. */
        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        /** Applies this builder's settings to the popup and returns it; call show() on it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupPosition = popupPosition;
            popupView.atView = atView;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            ConfirmPopupView popup = new ConfirmPopupView(context, title, content, confirmListener);
            asCustom(popup);
            return popup;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            AttachListPopupView popup = new AttachListPopupView(context, data, iconIds, selectListener);
            asCustom(popup);
            return popup;
        }
    }
}
