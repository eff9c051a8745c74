/*
 * Shows one order's details to a driver and moves the order to its next step. processLogic creates
 * three empty list adapters, then requests the order by order_id if the network is up; otherwise
 * it shows a toast and closes. The presenter answers through the view callbacks: setData fills the
 * fields and picks the bottom button's label, color and action from btn, and the other set methods
 * fill the lists and the contact. For btn 2 and 4, confirmTime feeds is_time back through
 * getOrderTime, and is_time decides whether a confirm dialog comes before the step.
 */
package com.lm.baiyuan.driver.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.home.entity.AddressItemEntity;
import com.lm.baiyuan.driver.home.entity.OrderEntity;
import com.lm.baiyuan.driver.order.adapter.OrderDetailExpressAdapter;
import com.lm.baiyuan.driver.order.adapter.OrderMoneyDetailAdapter;
import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;
import com.lm.baiyuan.driver.order.mvp.OrderModel;
import com.lm.baiyuan.driver.order.mvp.contract.OrderDetailContract;
import com.lm.baiyuan.driver.order.mvp.presenter.OrderDetailPresenter;
import com.lm.baiyuan.driver.util.NetCheckUtil;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.adapter.ImageAdapter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Each contract callback below only writes widgets or fields of this activity. createPresenter,
 * createView and getContentId hand the base class its presenter, its view and its layout.
 */
public class OrderDetailActivity extends BaseMvpAcitivity<OrderDetailContract.OrderDetailView, OrderDetailContract.OrderDetailPresenter> implements OrderDetailContract.OrderDetailView {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_express)
    ImageView ivExpress;
    @BindView(R.id.rv_express_detail)
    RecyclerView rvExpressDetail;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_need_type)
    TextView tvNeedType;
    @BindView(R.id.rl_need_type)
    RelativeLayout rlNeedType;
    @BindView(R.id.tv_extra_demand)
    TextView tvExtra;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.ll_button_ok)
    LinearLayout llButtonOk;
    @BindView(R.id.rv_confirm_image)
    RecyclerView rvConfirmImage;
    @BindView(R.id.rl_insurance)
    RelativeLayout rlInsurance;
    /**
     * Filled by the ARouter injector from the "order_id" extra. Every presenter call uses it, and
     * so do the price-detail and confirm-certification routes.
     */
    @Autowired
    public String order_id;
    /**
     * Type codes for confirmTime: loading_type goes with step 2 (btn 2) and unloading_type with
     * step 4 (btn 4).
     */
    private String loading_type = "1";
    private String unloading_type = "2";

    /**
     * Set only by getOrderTime. The step 2 and step 4 click handlers show a confirm dialog when it
     * equals "1"; any other value, or no reply yet, skips the dialog.
     */
    private String is_time;
    private OrderDetailExpressAdapter mExpressAdapter;
    private OrderDetailExpressAdapter mAddressAdapter;
    private OrderMoneyDetailAdapter mMoneyDetailAdapter;
    /**
     * Written only by setDriversData. If the phone button is tapped before that runs, the
     * concatenation yields the URI "tel:null".
     */
    private String contactPhone;

    @Override
    protected void initWidget() {
        // Every title-bar action closes the screen, whatever its kind.
        titleBar.setListener((view, action, extra) -> finish());
        // CALL_PHONE is requested on each tap. A denial does nothing; a grant starts ACTION_CALL,
        // which places the call directly rather than opening the dialer.
        findViewById(R.id.layout_phone).setOnClickListener(view -> rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
            if (!aBoolean)
                return;
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + contactPhone));
            startActivity(intent);
        }));
        tvPriceDetail.setOnClickListener(v -> ARouter.getInstance().build("/order/priceDetailActivity")
                .withString("order_id", order_id)
                .navigation());

    }

    @Override
    protected void processLogic() {
        // The adapters must exist before getData, because the presenter's replies call setNewData
        // and setDistance on them.
        initAdapter();
        // When offline, the screen hides the call icon, shows a "network unavailable" toast and
        // finishes without sending any request.
        if (NetCheckUtil.checkNet(getApplicationContext())) {
            ivCall.setVisibility(View.VISIBLE);
            mPresenter.getData(order_id);
        } else {
            ivCall.setVisibility(View.GONE);
            ToastUtils.showShortToast(getApplicationContext(), "网络不可用");
            finish();
        }
    }

    private void initAdapter() {
        rvExpressDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both lists use one adapter class, told apart only by the second argument: 1 here and 4
        // for the address list.
        mExpressAdapter = new OrderDetailExpressAdapter(new ArrayList<>(), 1);
        rvExpressDetail.setAdapter(mExpressAdapter);

        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        mAddressAdapter = new OrderDetailExpressAdapter(new ArrayList<>(), 4);
        rvAddress.setAdapter(mAddressAdapter);

        rvMoney.setLayoutManager(new LinearLayoutManager(getContext()));
        mMoneyDetailAdapter = new OrderMoneyDetailAdapter(new ArrayList<>());
        rvMoney.setAdapter(mMoneyDetailAdapter);
    }

    @Override

    public OrderDetailContract.OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.order_detail_activity;
    }

    @Override
    public void setData(OrderDetailEntity entity) {
        // The distance goes to the address adapter, whose rows are supplied separately by
        // setAddressData.
        mAddressAdapter.setDistance(entity.getDistance());
        tvAppointment.setText(entity.getUse_time());
        tvGoodsType.setText(entity.getGoods_type());
        // Note entries are joined with no separator, so ["a", "b"] shows as "ab", and an empty
        // list leaves the field blank.
        StringBuilder mark = new StringBuilder();
        for (String s : entity.getNote()) {
            mark.append(s);
        }
        tvMark.setText(mark.toString());
        tvWeight.setText(entity.getWeight());
        tvSpecification.setText(entity.getSpec());
        // A null or empty car type hides the whole row; otherwise only its text is set.
        if (TextUtils.isEmpty(entity.getCar_type()))
            rlNeedType.setVisibility(View.GONE);
        else tvNeedType.setText(entity.getCar_type());
        tvExtra.setText(entity.getExtra_demand());
        // An empty insurance text hides the insurance row.
        if (entity.getSafe().equals(""))
            rlInsurance.setVisibility(View.GONE);
        else
            tvInsurance.setText(entity.getSafe());
        // setDriversData writes these same two views, so whichever callback runs last decides the
        // shown avatar and name.
        ImageLoaderHelper.getInstance().load(getContext(), entity.getContact_people().getAvatar(), ivAvatar);
        tvTitle.setText(entity.getContact_people().getNick_name());
        tvCharge.setText(entity.getMoney());
        // btn picks the order step. Values 1 to 4 each set a label, a description and a click
        // action, and 5 hides the button. Any other value leaves the button as laid out, with no
        // listener set here.
        int btn = entity.getBtn();
        switch (btn) {
            case 1:
                tvStatus.setText("确认到达发货地");
                tvStatusDesc.setVisibility(View.GONE);
                llButtonOk.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGreen));
                llButtonOk.setOnClickListener(v -> {
                    // Step 1 sends CONFIRM_TYPE_1 with an empty list and closes the screen right
                    // after the call returns.
                    mPresenter.confirm(OrderModel.CONFIRM_TYPE_1, order_id, new ArrayList<>());
                    finish();
                });
                break;
            case 2:
                tvStatus.setText("确认装货");
                tvStatusDesc.setText(R.string.status_desc_2);
                // Asks for is_time for the loading step. Until the reply reaches getOrderTime,
                // is_time stays null and a tap skips the dialog.
                mPresenter.confirmTime(order_id, loading_type);
                llButtonOk.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
                llButtonOk.setOnClickListener(v -> {
                    // The dialog appears only when is_time is "1". It ignores outside touches and
                    // the back key, so the user must choose confirm or cancel.
                    if ("1".equals(is_time)) {
                        AnyLayer.with(this)
                                .contentView(R.layout.pop_confirm)
                                .backgroundColorRes(R.color.dialog_bg)
                                .gravity(Gravity.CENTER)
                                .cancelableOnTouchOutside(false)
                                .cancelableOnClickKeyBack(false)
                                .onClick(R.id.tv_confirm, new LayerManager.OnLayerClickListener() {
                                    @Override
                                    public void onClick(AnyLayer anyLayer, View view) {
                                        // Confirm sends step 2, finishes the activity and then
                                        // dismisses the layer. Cancel only dismisses it and leaves
                                        // the order unchanged.
                                        mPresenter.confirm(OrderModel.CONFIRM_TYPE_2, order_id, new ArrayList<>());
                                        finish();
                                        anyLayer.dismiss();
                                    }
                                })
                                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                                    @Override
                                    public void onClick(AnyLayer anyLayer, View view) {
                                        anyLayer.dismiss();
                                    }
                                }).show();
                    } else {
                        // With no dialog required, the step is sent at once, the same as the
                        // dialog's confirm path.
                        mPresenter.confirm(OrderModel.CONFIRM_TYPE_2, order_id, new ArrayList<>());
                        finish();
                    }

                });
                break;
            case 3:
                tvStatus.setText("确认到达最终目的地");
                tvStatusDesc.setText(R.string.status_desc_3);
                llButtonOk.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
                llButtonOk.setOnClickListener(v -> {
                    // Step 3 has no time check: one tap sends CONFIRM_TYPE_3 and closes.
                    mPresenter.confirm(OrderModel.CONFIRM_TYPE_3, order_id, new ArrayList<>());
                    finish();
                });
                break;
            case 4:
                // Same time check as step 2, but with the unloading type.
                mPresenter.confirmTime(order_id, unloading_type);
                tvStatus.setText("确认完成");
                tvStatusDesc.setText(R.string.status_desc_4);
                llButtonOk.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
                llButtonOk.setOnClickListener(v -> {
                    // Step 4 sends no confirm from here. Both paths open the confirm-certification
                    // screen with order_id and close this one.
                    if ("1".equals(is_time)) {
                        AnyLayer.with(this)
                                .contentView(R.layout.pop_confirm)
                                .backgroundColorRes(R.color.dialog_bg)
                                .gravity(Gravity.CENTER)
                                .cancelableOnTouchOutside(false)
                                .cancelableOnClickKeyBack(false)
                                .onClick(R.id.tv_confirm, new LayerManager.OnLayerClickListener() {
                                    @Override
                                    public void onClick(AnyLayer anyLayer, View view) {
                                        ARouter.getInstance().build("/order/confirmCertificationActivity")
                                                .withString("order_id", order_id)
                                                .navigation();
                                        finish();
                                        anyLayer.dismiss();
                                    }
                                })
                                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                                    @Override
                                    public void onClick(AnyLayer anyLayer, View view) {
                                        anyLayer.dismiss();
                                    }
                                }).show();
                    } else {
                        ARouter.getInstance().build("/order/confirmCertificationActivity")
                                .withString("order_id", order_id)
                                .navigation();
                        finish();
                    }

                });
                break;
            case 5:

                // Step 5 has no further action, so the button is hidden.
                llButtonOk.setVisibility(View.GONE);
                break;
        }
        // The listener captures this entity, so a later setData replaces it with one holding the
        // newer route points and contact.
        ivExpress.setOnClickListener(v -> {
            Intent i = new Intent(this, OrderNavigationActivity.class);
            i.putParcelableArrayListExtra("data", entity.getPoint());
            i.putExtra("avatar", entity.getContact_people().getAvatar());
            i.putExtra("nick_name", entity.getContact_people().getNick_name());
            i.putExtra("mobile", entity.getContact_people().getMobile());
            i.putExtra("is_highway", entity.getIs_highway());

            startActivity(i);
        });


    }

    @Override
    public void setAddressData(List<AddressItemEntity> data, String num) {
        // Replaces the address rows and shows the order number that arrived with them.
        mAddressAdapter.setNewData(data);
        tvOrderNum.setText(num);

    }

    @Override
    public void setDriversData(OrderDetailEntity.ContactPeopleBean data) {
        ImageLoaderHelper.getInstance().load(getContext(), data.getAvatar(), ivAvatar);
        tvTitle.setText(data.getNick_name());
        // Only this callback sets the number that the phone button dials.
        contactPhone = data.getMobile();
    }

    @Override
    public void setOrderMoneyData(List<OrderDetailEntity.MoneyListBean> data) {
        mMoneyDetailAdapter.setNewData(data);
    }

    @Override
    public void setConfirmImageData(List<String> data) {
        // An empty list returns early and leaves the grid untouched, so no empty grid is made
        // visible.
        if (data.size() <= 0) {
            return;
        }
        rvConfirmImage.setVisibility(View.VISIBLE);
        // Four images per row. Each non-empty call builds a new layout manager and adapter rather
        // than updating the old ones.
        rvConfirmImage.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ImageAdapter mImageAdapter = new ImageAdapter(data);
        rvConfirmImage.setAdapter(mImageAdapter);
    }

    @Override
    public OrderDetailContract.OrderDetailView createView() {
        return this;
    }

    @Override

    public void getOrderTime(OrderEntity entity) {
        // A null reply keeps the previous is_time, which starts as null, so the dialog is skipped.
        if (entity != null)
            is_time = entity.getIs_sort_time();
    }

    @Override
    public void setExpressData(List<AddressItemEntity> data) {
        // Replaces the express rows with the presenter's list.
        mExpressAdapter.setNewData(data);
    }


}
