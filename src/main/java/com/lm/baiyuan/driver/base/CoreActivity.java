package com.lm.baiyuan.driver.base;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;

/**
 * Base of the driver app's own top-level screens (the splash and the main screen).
 */
public abstract class CoreActivity extends BaseMvpAcitivity {
}
