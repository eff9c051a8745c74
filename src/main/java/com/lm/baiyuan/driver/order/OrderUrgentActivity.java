/*
 * Screen where the user picks one of three payment methods and submits. The title bar's back
 * action closes it. Each payment row calls choiceMode, which keeps exactly one checkbox ticked.
 * The submit button opens SettingPswActivity, and the ruler's value appears as a toast.
 * createPresenter and createView return null, so no presenter or view contract is attached.
 */
package com.lm.baiyuan.driver.order;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.SettingPswActivity;
import com.lm.baiyuan.driver.wiget.Ruler;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.concurrent.TimeUnit;

public class OrderUrgentActivity extends BaseMvpAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ruler)
    Ruler ruler;

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        // Only the back button is handled; other title bar actions are ignored.
        titleBar.setListener((v, action, extra) -> {
            // 2 为标题栏返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        RxView.clicks(llWx).compose(bindToLife())
                .subscribe(v -> choiceMode(1));
        RxView.clicks(llAlipay).compose(bindToLife())
                .subscribe(v -> choiceMode(2));
        RxView.clicks(llBalance).compose(bindToLife())
                .subscribe(v -> choiceMode(3));

        // throttleFirst passes the first tap in each one-second window and drops the rest, so a
        // fast double tap opens SettingPswActivity once.
        RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife())
                .subscribe(v -> gotoActivity(SettingPswActivity.class));

        // The number the ruler reports is only shown as a toast here.
        ruler.setListener(new Ruler.tunerViewListener() {
            @Override
            public void listener(int number) {
                showToast(number + "");
            }
        });
    }

    /**
     * Label of the last chosen payment method; it is written and shown only in choiceMode.
     */
    private String payType = "";

    /**
     * Unchecks all three boxes first so that at most one ends up checked. An index other than 1, 2
     * or 3 leaves none checked and payType unchanged, so the toast repeats the previous label.
     */
    private void choiceMode(int index) {
        cbWeixin.setChecked(false);
        cbAli.setChecked(false);
        cbBalance.setChecked(false);
        switch (index) {
            case 1:
                payType = "微信";
                cbWeixin.setChecked(true);
                break;
            case 2:
                cbAli.setChecked(true);
                payType = "支付宝";
                break;
            case 3:
                cbBalance.setChecked(true);
                payType = "余额";
                break;
        }
        showToast(payType);
    }


    @Override
    public int getContentId() {
        return R.layout.order_urgent_activity;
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
