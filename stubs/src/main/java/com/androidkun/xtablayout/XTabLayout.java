/**
 * Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout), not served by any registry: the design library's
 * TabLayout (setupWithViewPager and the rest come from it; in XML use TabLayout's app:tab* attributes).
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
