/** Stand-in for XPopup's popup side (com.lxj.xpopup.enums.PopupPosition), not served by any registry. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Right
}
