/*
 * Binds SettingPswActivity's title bar, input field and OK button to views found by id, using the
 * window's decor view when no root is given. Unbind nulls those fields and may run only once.
 */
package com.lm.baiyuan.driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class SettingPswActivity_ViewBinding implements Unbinder {
    private SettingPswActivity target;

    public SettingPswActivity_ViewBinding(SettingPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingPswActivity_ViewBinding(SettingPswActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The OK control is bound as a TextView; a missing id or a view of another class makes
        // this lookup throw.
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingPswActivity target = this.target;
        // Throws on a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etPhone = null;
        target.tvOk = null;
    }
}
