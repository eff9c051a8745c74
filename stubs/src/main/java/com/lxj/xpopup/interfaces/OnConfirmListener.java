/** Stand-in for XPopup's confirm callback (com.lxj.xpopup.interfaces.OnConfirmListener), not served by any registry. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
