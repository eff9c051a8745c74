/*
 * Assigns the four views of Share_QRcodeActivity's layout to its fields by resource id, and nulls
 * them again on unbind. Unbind may run once only: it clears the stored target first, so a second
 * call throws.
 */
package com.lm.baiyuan.driver.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class Share_QRcodeActivity_ViewBinding implements Unbinder {
  private Share_QRcodeActivity target;

  public Share_QRcodeActivity_ViewBinding(Share_QRcodeActivity target) {
    // The decor view is the search root, so each id must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public Share_QRcodeActivity_ViewBinding(Share_QRcodeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, naming the field in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.shareQrCode = Utils.findRequiredViewAsType(source, R.id.share_qr_code, "field 'shareQrCode'", TextView.class);
    target.shareQrImage = Utils.findRequiredViewAsType(source, R.id.share_qr_image, "field 'shareQrImage'", ImageView.class);
    target.shareQrBc = Utils.findRequiredViewAsType(source, R.id.share_qr_bc, "field 'shareQrBc'", TextView.class);
  }

  @Override
  public void unbind() {
    Share_QRcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.shareQrCode = null;
    target.shareQrImage = null;
    target.shareQrBc = null;
  }
}
