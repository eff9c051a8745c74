/*
 * Binds MineNickNameActivity's title bar, submit button and nickname edit field by id, and nulls
 * them in unbind. A missing view or a view of another type makes the lookup fail, and unbind
 * throws if called twice since it clears target first.
 */
package com.lm.baiyuan.driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class MineNickNameActivity_ViewBinding implements Unbinder {
  private MineNickNameActivity target;

  /**
   * The decor view is the search root, so this needs the activity's layout already in place.
   */
  public MineNickNameActivity_ViewBinding(MineNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineNickNameActivity_ViewBinding(MineNickNameActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
  }

  @Override
  public void unbind() {
    MineNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSubmit = null;
    target.tvNickname = null;
  }
}
