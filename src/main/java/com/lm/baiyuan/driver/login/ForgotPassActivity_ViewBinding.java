/*
 * Connects each view field of ForgotPassActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if the id is absent or the view is of another type;
 * the quoted field name labels that failure. The fields must be bound before initWidget or
 * processLogic reads them, and unbind may run only once per binding.
 */
package com.lm.baiyuan.driver.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class ForgotPassActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private ForgotPassActivity target;

  public ForgotPassActivity_ViewBinding(ForgotPassActivity target) {
    // With no root given, the search starts from the window's decor view, so every id in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassActivity_ViewBinding(ForgotPassActivity target, View source) {
    this.target = target;

    // Each line assigns the field directly, so the fields must stay non-private; a missing id or
    // wrong class stops binding at that line.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.rlPass = Utils.findRequiredViewAsType(source, R.id.rl_pass, "field 'rlPass'", RelativeLayout.class);
    target.ivConfirmPass = Utils.findRequiredViewAsType(source, R.id.iv_confirm_pass, "field 'ivConfirmPass'", ImageView.class);
    target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass, "field 'etConfirmPass'", EditText.class);
    target.rlConfirmPass = Utils.findRequiredViewAsType(source, R.id.rl_confirm_pass, "field 'rlConfirmPass'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // The title bar is looked up as CommonTitleBar, so the layout must use that class for
    // title_bar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.rlIdCard = Utils.findRequiredViewAsType(source, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForgotPassActivity target = this.target;
    // A second unbind call throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind fail the null check above.
    this.target = null;

    // Every bound field is set back to null, releasing its view reference; the activity must not
    // touch these fields afterwards.
    target.ivPhone = null;
    target.etPhone = null;
    target.rlPhone = null;
    target.ivCode = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.rlCode = null;
    target.ivPass = null;
    target.etPass = null;
    target.rlPass = null;
    target.ivConfirmPass = null;
    target.etConfirmPass = null;
    target.rlConfirmPass = null;
    target.tvNext = null;
    target.tvOk = null;
    target.titleBar = null;
    target.etIdCard = null;
    target.rlIdCard = null;
  }
}
