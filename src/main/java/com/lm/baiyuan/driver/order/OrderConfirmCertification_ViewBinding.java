/*
 * A Butter Knife binder for the confirmation activity. Its constructor finds the title bar, ok
 * button, list and limit text in the source view and stores them on the activity. It also routes
 * ok button clicks to the activity's onClick. unbind nulls those fields and detaches the click
 * listener, and a second unbind throws.
 */
package com.lm.baiyuan.driver.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class OrderConfirmCertification_ViewBinding implements Unbinder {
  private OrderConfirmCertification target;

  private View okView;

  public OrderConfirmCertification_ViewBinding(OrderConfirmCertification target) {
    // The window's decor view serves as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmCertification_ViewBinding(final OrderConfirmCertification target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send two
    // confirms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmCertification target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvOk = null;
    target.rvList = null;
    target.tvLimit = null;

    // Removing the listener stops the button from keeping the activity reachable through target.
    okView.setOnClickListener(null);
    okView = null;
  }
}
