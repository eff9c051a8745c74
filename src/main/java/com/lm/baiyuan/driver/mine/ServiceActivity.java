/*
 * Screen with no presenter: createPresenter and createView both return null, so all behaviour sits
 * in initWidget. It reads the hotline number and the customer-centre address from App.getModel()
 * and sets up the click listeners.
 */
package com.lm.baiyuan.driver.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * Service centre: the question rows and the online icon open the configured customer-centre page;
 * the configured hotline is called on a tap once CALL_PHONE is granted.
 */
public class ServiceActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_call_car)
    LinearLayout llCallCar;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_after_sale)
    LinearLayout llAfterSale;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_service_mobile)
    TextView tvServiceMobile;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_oline)
    ImageView ivOline;

    @Override
    public int getContentId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initWidget() {
        // Any title bar action finishes the screen, not only the left button as in
        // MineInfoActivity.
        titleBar.setListener((v, action, extra) -> finish());
        // The shown number and the dialled number are read separately from the model, so if it
        // changes between display and tap, the new value is dialled.
        tvServiceMobile.setText(App.getModel().getTel());
        // Each tap requests the permission again; ACTION_CALL places the call without the dialer,
        // which is why CALL_PHONE must be granted first.
        tvServiceMobile.setOnClickListener(v -> rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + App.getModel().getTel())));
                    } else {
                        showToast("授权失败");
                    }
                }));
        // One listener is shared by all five entries, so each opens the same web page, and the
        // address is read at tap time rather than when the listener is set.
        View.OnClickListener customerCenter = v -> withValueActivity("/goodsLaLa/webViewActivity")
                .withString("url", App.getModel().getCustomer_center())
                .navigation();
        llCallCar.setOnClickListener(customerCenter);
        llMoney.setOnClickListener(customerCenter);
        llAfterSale.setOnClickListener(customerCenter);
        llOther.setOnClickListener(customerCenter);
        ivOline.setOnClickListener(customerCenter);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
