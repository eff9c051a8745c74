/*
 * Binds the views of a ShareActivity layout onto the activity's fields and later releases them, as
 * a ButterKnife Unbinder. The constructor looks up each view by resource id in the given root and
 * assigns it to the matching field. unbind sets every one of those fields back to null. The two
 * steps run in that order, once each: unbind relies on the target saved by the constructor, and a
 * second unbind call fails.
 */
package com.lm.baiyuan.driver.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.wiget.MarqueeView;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ShareActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be present somewhere in the
   * activity's content.
   */
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // field name only feeds that error message.
    target.shareButShare = Utils.findRequiredViewAsType(source, R.id.share_but_share, "field 'shareButShare'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.oneVerview = Utils.findRequiredViewAsType(source, R.id.one_verview, "field 'oneVerview'", MarqueeView.class);
    target.shareHdgz = Utils.findRequiredViewAsType(source, R.id.share_hdgz, "field 'shareHdgz'", TextView.class);
    target.shareNewPeople = Utils.findRequiredViewAsType(source, R.id.share_new_people, "field 'shareNewPeople'", TextView.class);
    target.shareIntegralBalance = Utils.findRequiredViewAsType(source, R.id.share_integral_balance, "field 'shareIntegralBalance'", TextView.class);
    target.shareButLinear = Utils.findRequiredViewAsType(source, R.id.share_but_linear, "field 'shareButLinear'", LinearLayout.class);
    target.shareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'shareFriends'", TextView.class);
    target.shareIntegral = Utils.findRequiredViewAsType(source, R.id.share_integral, "field 'shareIntegral'", TextView.class);
    target.shareMoney = Utils.findRequiredViewAsType(source, R.id.share_money, "field 'shareMoney'", TextView.class);
    target.shareInvitationLinear = Utils.findRequiredViewAsType(source, R.id.share_invitation_linear, "field 'shareInvitationLinear'", LinearLayout.class);
    target.shareIncomeLinear = Utils.findRequiredViewAsType(source, R.id.share_income_linear, "field 'shareIncomeLinear'", LinearLayout.class);
    target.shareRecy = Utils.findRequiredViewAsType(source, R.id.share_recy, "field 'shareRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above instead of nulling fields
    // twice.
    this.target = null;

    target.shareButShare = null;
    target.titleBar = null;
    target.oneVerview = null;
    target.shareHdgz = null;
    target.shareNewPeople = null;
    target.shareIntegralBalance = null;
    target.shareButLinear = null;
    target.shareFriends = null;
    target.shareIntegral = null;
    target.shareMoney = null;
    target.shareInvitationLinear = null;
    target.shareIncomeLinear = null;
    target.shareRecy = null;
  }
}
