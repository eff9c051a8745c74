/*
 * Connects MainActivity2 to its layout. The constructor looks up each annotated view under a root
 * view, assigns it to the matching field, and attaches click listeners that forward five views to
 * onViewClicked. It keeps the target and the clickable views so unbind can later null every field
 * and detach every listener. The one-argument constructor uses the activity window's decor view as
 * the root, so the content layout must already be set when it runs. unbind may be called at most
 * once.
 */
package com.lm.baiyuan.driver.home;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.baiyuan.driver.R;
import com.stx.xhb.xbanner.XBanner;

public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private MainActivity2 target;

  /**
   * This and the next four view fields are kept only so unbind can remove the listeners set on
   * them.
   */
  private View ivProfileHeadView;

  private View llOrderListView;

  private View llWalletView;

  private View llServiceView;

  private View llSettingView;

  public MainActivity2_ViewBinding(MainActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under the source or the view is not of the requested
    // type, so a layout that drops or retypes a view fails here at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tvCategorySpanner = Utils.findRequiredViewAsType(source, R.id.tv_category_spanner, "field 'tvCategorySpanner'", TextView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.etChang = Utils.findRequiredViewAsType(source, R.id.et_chang, "field 'etChang'", EditText.class);
    target.etKuan = Utils.findRequiredViewAsType(source, R.id.et_kuan, "field 'etKuan'", EditText.class);
    target.etGao = Utils.findRequiredViewAsType(source, R.id.et_gao, "field 'etGao'", EditText.class);
    target.cbAssignYes = Utils.findRequiredViewAsType(source, R.id.cb_assign_yes, "field 'cbAssignYes'", RadioButton.class);
    target.cbAssignNo = Utils.findRequiredViewAsType(source, R.id.cb_assign_no, "field 'cbAssignNo'", RadioButton.class);
    target.cbSafeYes = Utils.findRequiredViewAsType(source, R.id.cb_safe_yes, "field 'cbSafeYes'", RadioButton.class);
    target.cbSafeNo = Utils.findRequiredViewAsType(source, R.id.cb_safe_no, "field 'cbSafeNo'", RadioButton.class);
    target.llSafe = Utils.findRequiredViewAsType(source, R.id.ll_safe, "field 'llSafe'", LinearLayout.class);
    target.tvSafeIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_safe_introduce, "field 'tvSafeIntroduce'", TextView.class);
    target.rvSafe = Utils.findRequiredViewAsType(source, R.id.rv_safe, "field 'rvSafe'", RecyclerView.class);
    target.tvUseNow = Utils.findRequiredViewAsType(source, R.id.tv_use_now, "field 'tvUseNow'", TextView.class);
    target.llReservation = Utils.findRequiredViewAsType(source, R.id.ll_reservation, "field 'llReservation'", LinearLayout.class);
    // This view is both a bound field and a click target. It is found untyped first, then cast for
    // the field and reused for the listener; the description string names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_profile_head, "field 'ivProfileHead' and method 'onViewClicked'");
    target.ivProfileHead = Utils.castView(view, R.id.iv_profile_head, "field 'ivProfileHead'", ImageView.class);
    ivProfileHeadView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginNow = Utils.findRequiredViewAsType(source, R.id.tv_login_now, "field 'tvLoginNow'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivProfileBack = Utils.findRequiredViewAsType(source, R.id.iv_profile_back, "field 'ivProfileBack'", ImageView.class);
    target.tvTimePick = Utils.findRequiredViewAsType(source, R.id.tv_time_pick, "field 'tvTimePick'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.bannerCar = Utils.findRequiredViewAsType(source, R.id.banner_car, "field 'bannerCar'", XBanner.class);
    // The remaining four views are click targets only, and no field of the target receives them.
    view = Utils.findRequiredView(source, R.id.ll_order_list, "method 'onViewClicked'");
    llOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the views.
    target.banner = null;
    target.tvCategorySpanner = null;
    target.rvAddress = null;
    target.tvAddAddress = null;
    target.tvWeight = null;
    target.etWeight = null;
    target.tvSpecification = null;
    target.etChang = null;
    target.etKuan = null;
    target.etGao = null;
    target.cbAssignYes = null;
    target.cbAssignNo = null;
    target.cbSafeYes = null;
    target.cbSafeNo = null;
    target.llSafe = null;
    target.tvSafeIntroduce = null;
    target.rvSafe = null;
    target.tvUseNow = null;
    target.llReservation = null;
    target.ivProfileHead = null;
    target.tvLoginNow = null;
    target.tvContent1 = null;
    target.drawerLayout = null;
    target.ivProfileBack = null;
    target.tvTimePick = null;
    target.ivBack = null;
    target.ivLogo = null;
    target.ivNotice = null;
    target.bannerCar = null;

    // Removing the listeners drops their reference to the target, so these views no longer keep
    // the activity reachable.
    ivProfileHeadView.setOnClickListener(null);
    ivProfileHeadView = null;
    llOrderListView.setOnClickListener(null);
    llOrderListView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
