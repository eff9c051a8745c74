package com.lm.baiyuan.driver.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.alimap.Positioning;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.configuration.UtilsModel;
import com.lm.baiyuan.driver.login.entity.RegisterStep1Request;
import com.lm.baiyuan.driver.login.entity.RegisterStep1Result;
import com.lm.baiyuan.driver.login.mvp.contract.RegisterContract;
import com.lm.baiyuan.driver.login.mvp.presenter.RegisterPresenter;
import com.lm.baiyuan.driver.util.CountDownUtil;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Collects the first registration step, fills mRequest and passes it to the presenter's joinNow.
 */
public class RegisterActivity extends BaseMvpAcitivity<RegisterContract.RegisterView, RegisterContract.RegisterPresenter> implements RegisterContract.RegisterView {

    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.et_input_pwd)
    EditText etInputPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_service_terms)
    TextView tvServiceTerms;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_service_hotline)
    TextView tvServiceHotline;

    private CountDownTimer mCountDownTimer;

    /**
     * Created in processLogic; the city picker fills province, city and area, and join fills the
     * account fields.
     */
    RegisterStep1Request mRequest;

    /**
     * Bound to this activity; used only to ask for the call permission.
     */
    private RxPermissions mRxPermissions;

    @Override
    protected void initWidget() {
        mRxPermissions = new RxPermissions(this);

        titleBar.setListener((view, action, extra) -> finish());

        tvGetCode.setOnClickListener(v -> {
            String phone = etInputPhone.getText().toString().trim();
            if (phone.isEmpty()) {
                showToast("请先输入手机号");
                return;
            }
            //正则判断输入的是否是手机号码
            if (phone.matches("[1][3456789]\\d{9}")) {
                // The countdown is not started here; getCodeSuccess starts it once the request
                // succeeds.
                mPresenter.getCode(phone, UtilsModel.CODE_TYPE_VERIFICATION);
            } else {
                showToast("请输入正确的手机号码");
            }
        });

        tvSelectCity.setOnClickListener(v -> {
            JDCityPicker cityPicker = new JDCityPicker();
            cityPicker.init(this);
            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // The province is stored as given; fillStringLength then sets city and area
                    // and the three display names.
                    mRequest.setPro(province.getName());

                    fillStringLength(province.getName(), city, district);

                    // The names are joined with no separator; any null part prints as "null".
                    String address = shortProviceName + shortCityName + shortDistrictName;

                    tvSelectCity.setText(address);
                    LogUtils.d(address);
                }

                @Override
                public void onCancel() {

                }
            });
            cityPicker.showCityPicker();
        });

        tvOk.setOnClickListener(v -> join());

        tvServiceHotline.setOnClickListener(v -> {
            //动态申请打电话权限
            mRxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            new Positioning(getContext());
                            Intent i = new Intent(Intent.ACTION_CALL);
                            // ACTION_CALL dials at once, using the hotline number from the app
                            // model.
                            i.setData(Uri.parse("tel:" + App.getModel().getTel()));
                            startActivity(i);
                        } else {
                            ToastUtils.showShort("授权失败");
                        }
                    });
        });

        tvServiceTerms.setOnClickListener(v -> {
            // Opens the routed web view with the terms URL as its "url" extra.
            withValueActivity("/goodsLaLa/webViewActivity")
                    .withString("url", App.getModel().getServer_terms())
                    .navigation();
        });

    }

    @Override
    protected void processLogic() {
        mRequest = new RegisterStep1Request();

        // Wraps the hotline number in a font tag so it is drawn in the accent color.
        String Hotline = "客服热线：" + "<font color='#38A3EB'>" + App.getModel().getTel() + "</font>";

        // Android N and later take a mode flag in Html.fromHtml; older versions only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvServiceHotline.setText(Html.fromHtml(Hotline, Html.FROM_HTML_MODE_LEGACY));
            tvServiceTerms.setText(Html.fromHtml("成为示例货运司机请先阅读 " + "<font color='#38A3EB'>" + "服务条款" + "</font>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvServiceHotline.setText(Html.fromHtml(Hotline));
            tvServiceTerms.setText(Html.fromHtml("成为示例货运司机请先阅读 " + "<font color='#38A3EB'>" + "服务条款" + "</font>"));
        }

    }

    //市名字
    private String shortCityName = null;
    //区名字
    private String shortDistrictName = null;
    /**
     * Set by fillStringLength and read back in onSelected to build the displayed address.
     */
    private String shortProviceName = null;

    // 计算显示用的省市区名字，并填入请求的城市和地区
    private void fillStringLength(String proviceName, CityBean city, DistrictBean district) {

        // Fills the display names and mRequest's city and area; the rule depends on whether the
        // province is one of the four municipalities.
        shortProviceName = proviceName;

        //北京  重庆  上海  天津 四大城市需要特殊处理
        if (proviceName.contains("北京") ||
                proviceName.contains("上海") ||
                proviceName.contains("天津") ||
                proviceName.contains("重庆")) {

            // For a municipality, the placeholder city name "省直辖县级行政单位" is replaced by the
            // province name, and the district stays the area.
            shortCityName = city.getName();
            if (shortCityName.equals("省直辖县级行政单位")) {
                shortCityName = proviceName;
            }
            mRequest.setCity(shortCityName);
            shortDistrictName = district.getName();
            mRequest.setArea(district.getName());
        } else {
            //如果不是以上的大城市
            shortCityName = city.getName();
            if (shortCityName.equals("省直辖县级行政单位")) {
                // Elsewhere the placeholder city is replaced by the district: province P,
                // placeholder city, district D gives city D, area "" and display "PD", so D is not
                // shown twice.
                shortCityName = district.getName();
            }
            mRequest.setCity(shortCityName);


            // In the 省直辖县级行政单位 case the district is already the city, so the request's area
            // is empty.
            if (!city.getName().equals("省直辖县级行政单位")) {
                shortDistrictName = district.getName();
            } else {
                shortDistrictName = "";
            }
            mRequest.setArea(shortDistrictName);
        }
    }

    private void join() {

        // Each source emits one Boolean for one field as soon as it is subscribed; zip pairs them
        // into one call of the checker. Checks run in order phone, code, password, confirmation,
        // city, and the first failure shows its toast and yields false. Values are written into
        // mRequest as each check passes, so a failed attempt can leave earlier fields filled.
        io.reactivex.Observable.zip(
                io.reactivex.Observable.create(e -> e.onNext(!TextUtils.isEmpty(etInputPhone.getText().toString())))
                , io.reactivex.Observable.create(e -> e.onNext(!TextUtils.isEmpty(etInputCode.getText().toString())))
                , io.reactivex.Observable.create(e -> e.onNext(!TextUtils.isEmpty(etInputPwd.getText().toString())))
                , io.reactivex.Observable.create(e -> e.onNext(!TextUtils.isEmpty(etConfirmPwd.getText().toString()) && etInputPwd.getText().toString().equals(etConfirmPwd.getText().toString())))
                , io.reactivex.Observable.create(e -> e.onNext(!TextUtils.isEmpty(tvSelectCity.getText().toString())))
                , (Boolean phone, Boolean code, Boolean pwd1, Boolean pwd2, Boolean city) -> {
                    if (!phone) {
                        showToast("请输入手机号码");
                        return false;
                    }
                    mRequest.setMobile(etInputPhone.getText().toString());

                    if (!code) {
                        showToast("请输入验证码");
                        return false;
                    }
                    mRequest.setCaptcha(etInputCode.getText().toString());

                    if (!pwd1) {
                        showToast("请输入密码");
                        return false;
                    }
                    mRequest.setPassword(etInputPwd.getText().toString());

                    if (!pwd2) {
                        showToast("两次密码输入不一致");
                        return false;
                    }
                    mRequest.setConfirm_password(etConfirmPwd.getText().toString());


                    if (!city) {
                        showToast("请选择城市地区");
                        return false;
                    }

                    return true;
                }).subscribe(r -> {
            if (r) {
                // The presenter is called only when every check passed.
                mPresenter.joinNow(mRequest);
            }
        });

    }

    @Override
    public RegisterContract.RegisterView createView() {
        return this;
    }

    @Override
    public RegisterContract.RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.register_activity;
    }


    @Override
    public void setImageData(String data) {

    }

    @Override
    public void getJoinInfo(RegisterStep1Result info) {
        // The temporary_id from step one is handed to the next screen, and this one is finished so
        // Back does not return to it.
        Intent i = new Intent(getContext(), RegisterActivity2.class);
        i.putExtra("temporary_id", info.getTemporary_id());
        startActivity(i);
        finish();
    }

    @Override
    public void getCodeSuccess() {
        // Starts the resend countdown only after the presenter reports that the code was sent.
        mCountDownTimer = CountDownUtil.getInstance().countDownTimer(tvGetCode, "获取验证码");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if no code request ever succeeded; otherwise the countdown is stopped so it no
        // longer updates the view.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
