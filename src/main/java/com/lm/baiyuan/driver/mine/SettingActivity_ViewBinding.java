/*
 * Binds SettingActivity's sixteen view fields to views found by id under a root view, and clears
 * them on unbind. The one-argument constructor passes the window's decor view as that root, so it
 * must run after the activity's layout is set. The binding can be undone only once.
 */
package com.lm.baiyuan.driver.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.widget.CircleImageView.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null as the marker that the bindings are gone.
     */
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required and typed. A missing id or a view of another class makes
     * findRequiredViewAsType throw, naming the quoted field in the message.
     */
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        // The head image is bound as CircleImageView, so the layout's view at this id must be that
        // class.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
        target.llHeadIcon = Utils.findRequiredViewAsType(source, R.id.ll_head_icon, "field 'llHeadIcon'", LinearLayout.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
        target.llEmergencyMan = Utils.findRequiredViewAsType(source, R.id.ll_emergency_man, "field 'llEmergencyMan'", LinearLayout.class);
        target.llEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.ll_emergency_phone, "field 'llEmergencyPhone'", LinearLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEmergencyMan = Utils.findRequiredViewAsType(source, R.id.tv_emergency_man, "field 'tvEmergencyMan'", TextView.class);
        target.tvEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.tv_emergency_phone, "field 'tvEmergencyPhone'", TextView.class);
        target.llHone = Utils.findRequiredViewAsType(source, R.id.ll_hone, "field 'llHone'", LinearLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, code that touches the activity's view fields gets null.
        target.titleBar = null;
        target.ivUserHead = null;
        target.llHeadIcon = null;
        target.tvNickname = null;
        target.llNickname = null;
        target.llEmergencyMan = null;
        target.llEmergencyPhone = null;
        target.tvSex = null;
        target.llSex = null;
        target.tvPhone = null;
        target.tvEmergencyMan = null;
        target.tvEmergencyPhone = null;
        target.llHone = null;
        target.tvInfo = null;
        target.llInfo = null;
        target.llMore = null;
    }
}
