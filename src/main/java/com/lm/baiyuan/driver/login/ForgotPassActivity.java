/*
 * Runs a two-step password reset screen. In step one the user asks the presenter for a code, then
 * submits the code and ID card number; the presenter calls back stepVerification, which swaps in
 * the step-two password rows. In step two the new password is checked locally and sent with the
 * saved phone, code and ID card; stepModify then closes the screen. The fields phone, code and
 * idCard carry step-one input into step two, so the get-code click must succeed before Next or OK
 * can send a phone number.
 */
package com.lm.baiyuan.driver.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.configuration.UtilsModel;
import com.lm.baiyuan.driver.login.mvp.contract.LoginContract;
import com.lm.baiyuan.driver.login.mvp.presenter.ForgetAndModifyPresenter;
import com.lm.baiyuan.driver.util.CountDownUtil;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

public class ForgotPassActivity extends BaseMvpAcitivity<LoginContract.ForgetAndModifyView, LoginContract.ForgetAndModifyPresenter> implements LoginContract.ForgetAndModifyView {


    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.rl_pass)
    RelativeLayout rlPass;
    @BindView(R.id.iv_confirm_pass)
    ImageView ivConfirmPass;
    @BindView(R.id.et_confirm_pass)
    EditText etConfirmPass;
    @BindView(R.id.rl_confirm_pass)
    RelativeLayout rlConfirmPass;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.rl_id_card)
    RelativeLayout rlIdCard;

    /**
     * Set only by the get-code click after the format check passes; both presenter calls read this
     * value, not the phone box.
     */
    private String phone;
    /**
     * Captured at the Next click and reused by the modify call, because their input rows are
     * hidden once step two is shown.
     */
    private String code;
    private String newPass;
    private String confirmPass;
    /**
     * Kept so onDestroy can cancel it; stays null until a code has been requested.
     */
    private CountDownTimer mCountDownTimer;
    private String idCard;

    @Override
    protected void initWidget() {
        //默认隐藏第二步布局和按钮
        rlPass.setVisibility(View.GONE);
        // Only the step-one rows and the Next button remain visible at start.
        rlConfirmPass.setVisibility(View.GONE);
        tvOk.setVisibility(View.GONE);

        // An optional "title" extra replaces the title bar text; without it the layout's own title
        // stays.
        String Title = getIntent().getStringExtra("title");
        if (Title != null) {
            titleBar.getCenterTextView().setText(Title);
        }
    }

    @Override
    protected void processLogic() {
        // Any title bar action closes the screen.
        titleBar.setListener((view, action, extra) -> finish());

        //获取验证码
        tvGetCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            // Accepts exactly 11 characters starting with "1": "13800000000" passes, while a
            // 10-digit number or one starting with "2" shows the toast.
            if (phone.length() == 11 && phone.startsWith("1")) {
                // The countdown starts on the click itself, before the code request returns.
                mCountDownTimer = CountDownUtil.getInstance().countDownTimer(tvGetCode, "获取验证码");
                this.phone = phone;
                mPresenter.getCode(phone, UtilsModel.CODE_TYPE_FORGET_OR_MODIFY);
            } else {
                showToast("手机号码格式不正确");
            }
        });

        //下一步 验证
        tvNext.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            String code = etCode.getText().toString();
            String idCard = etIdCard.getText().toString();

            // Checks only that the three fields are non-empty, with no format check on the code or
            // ID card.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(idCard)) {
                this.code = code;
                this.idCard = idCard;
                mPresenter.verification(this.phone, this.code,this.idCard);
            } else {
                showToast("请补全信息");
            }

        });

        //确定 修改密码
        tvOk.setOnClickListener(v -> {
            String newPass = etPass.getText().toString();
            String confirmPass = etConfirmPass.getText().toString();

            // Rejects when either entry is shorter than six characters, so "12345" fails even if
            // both boxes match.
            if (newPass.length() < 6 | confirmPass.length() < 6) {
                showToast("新密码最少输入六位");
                return;
            }

            if (TextUtils.isEmpty(newPass)) {
                showToast("请输入新密码");
                return;
            }

            // Exact, case-sensitive comparison; "abc123" and "ABC123" do not match.
            if (!newPass.equals(confirmPass)) {
                showToast("两次输入密码不一致");
                return;
            }

            this.newPass = newPass;
            this.confirmPass = confirmPass;

            // The phone sent is the one saved by the get-code click, together with the code and ID
            // card saved at Next.
            mPresenter.modify(this.phone, this.code,this.idCard, this.newPass, this.confirmPass);
        });
    }

    /**
     * One-way switch: hides every step-one row and Next, shows the password rows and OK; nothing
     * in this class switches back.
     */
    private void switchLayout() {
        rlPass.setVisibility(View.VISIBLE);
        rlConfirmPass.setVisibility(View.VISIBLE);
        tvOk.setVisibility(View.VISIBLE);
        rlPhone.setVisibility(View.GONE);
        rlCode.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        rlIdCard.setVisibility(View.GONE);
    }


    @Override
    public LoginContract.ForgetAndModifyView createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_forgot_pass;
    }

    @Override
    public LoginContract.ForgetAndModifyPresenter createPresenter() {
        return new ForgetAndModifyPresenter();
    }

    @Override
    public void stepVerification() {
        // View callback reached after verification succeeds; it moves the user to step two.
        switchLayout();
    }


    @Override
    public void stepModify() {
        //返回上一级
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvGetCode after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
