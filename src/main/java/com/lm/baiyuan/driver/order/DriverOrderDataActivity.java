/*
 * Loads one order by id and lets the driver grab it. initWidget reads the id, hides the progress
 * section and call icon of the shared detail layout, and wires the two adapters and the grab
 * button. processLogic asks the presenter for the order, which answers through setData,
 * setAddressData, setDriversData and setOrderMoneyData. A tap on the button calls grabSheet.
 * grabSheetSuccess greys out the button and opens the navigation popup, whose action asks for
 * navigation data that getNavitation forwards to OrderNavigationActivity. orderId is read once in
 * initWidget and reused by every request here, so initWidget must run before processLogic.
 */
package com.lm.baiyuan.driver.order;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.home.entity.AddressItemEntity;
import com.lm.baiyuan.driver.order.adapter.OrderDetailExpressAdapter;
import com.lm.baiyuan.driver.order.adapter.OrderMoneyDetailAdapter;
import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;
import com.lm.baiyuan.driver.order.mvp.contract.DriverOrderDataContract;
import com.lm.baiyuan.driver.order.mvp.presenter.DriverOrderPresenter;
import com.lm.baiyuan.driver.wiget.NavitationPopup;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * An order of the hall before it is grabbed (route /order/dataActivity, extra "order_id"), on the
 * order detail's layout without its progress: the order, a grab button and, once grabbed, the offer
 * to navigate to it.
 */
public class DriverOrderDataActivity extends BaseMvpAcitivity<DriverOrderDataContract.DriverOrderDataView, DriverOrderDataContract.DriverOrderDataPresenter>
        implements DriverOrderDataContract.DriverOrderDataView {

    /**
     * Taken from the "order_id" extra. If it is missing, this is null and is passed on as is.
     */
    private String orderId;
    private OrderDetailExpressAdapter mAddressAdapter;
    private OrderMoneyDetailAdapter mMoneyAdapter;

    @Override
    public int getContentId() {
        return R.layout.order_detail_activity;
    }

    @Override
    protected void initWidget() {
        orderId = getIntent().getStringExtra("order_id");
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText("订单信息");
        titleBar.setListener((view, action, extra) -> finish());
        ((View) findViewById(R.id.rv_express_detail).getParent()).setVisibility(View.GONE);
        findViewById(R.id.iv_call).setVisibility(View.GONE);
        // Type 4 makes the adapter draw route points and show the distance under the last point
        // once setDistance has been called.
        mAddressAdapter = new OrderDetailExpressAdapter(new ArrayList<>(), 4);
        list(R.id.rv_address, mAddressAdapter);
        mMoneyAdapter = new OrderMoneyDetailAdapter(new ArrayList<>());
        list(R.id.rv_money, mMoneyAdapter);
        findViewById(R.id.tv_price_detail).setOnClickListener(v -> ARouter.getInstance().build("/order/priceDetailActivity")
                .withString("order_id", orderId)
                .navigation());
        // The status bar of the shared layout serves as the grab button here: grab text, theme
        // colour, and a click that sends the grab.
        text(R.id.tv_status, "立即抢单");
        findViewById(R.id.tv_status_desc).setVisibility(View.GONE);
        View button = findViewById(R.id.ll_button_ok);
        button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTheme));
        // The click is live before the data arrives. It stays live until grabSheetSuccess removes
        // it.
        button.setOnClickListener(v -> mPresenter.grabSheet(orderId));
    }

    @Override
    protected void processLogic() {
        mPresenter.getData(orderId);
    }

    private void list(int id, RecyclerView.Adapter adapter) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    @Override
    public void setData(OrderDetailEntity data) {
        // setDistance refreshes the adapter itself, so the distance shows under the last point
        // whether the points arrive before or after this call.
        mAddressAdapter.setDistance(data.getDistance());
        text(R.id.tv_appointment, data.getUse_time());
        text(R.id.tv_goods_type, data.getGoods_type());
        text(R.id.tv_weight, data.getWeight());
        text(R.id.tv_specification, data.getSpec());
        text(R.id.tv_need_type, data.getCar_type());
        text(R.id.tv_extra_demand, data.getExtra_demand());
        text(R.id.tv_insurance, data.getSafe());
        // The note sections are joined with no separator, e.g. ["a", "b"] becomes "ab".
        text(R.id.tv_mark, TextUtils.join("", data.getNote()));
        text(R.id.tv_charge, data.getMoney());
    }

    @Override
    public void setAddressData(List<AddressItemEntity> data, String order_sn) {
        // setNewData replaces the whole list. The order number is shown as received.
        mAddressAdapter.setNewData(data);
        text(R.id.tv_order_num, order_sn);
    }

    @Override
    public void setDriversData(OrderDetailEntity.ContactPeopleBean data) {
        ImageView avatar = findViewById(R.id.iv_avatar);
        ImageLoaderHelper.getInstance().load(this, data.getAvatar(), avatar);
        text(R.id.tv_title, data.getNick_name());
    }

    @Override
    public void setOrderMoneyData(List<OrderDetailEntity.MoneyListBean> data) {
        mMoneyAdapter.setNewData(data);
    }

    @Override
    public void grabSheetSuccess() {
        text(R.id.tv_status, "已抢单");
        View button = findViewById(R.id.ll_button_ok);
        button.setBackgroundColor(ContextCompat.getColor(this, R.color.text_gray));
        // Removing the listener and greying the button keeps the driver from grabbing the same
        // order twice.
        button.setOnClickListener(null);
        // The popup hangs on the button. Its action asks the presenter for navigation data, which
        // comes back in getNavitation.
        NavitationPopup.getInstance().init(this, button, () -> mPresenter.navigation(orderId));
    }

    @Override
    public void getNavitation(OrderDetailEntity result) {
        Intent intent = new Intent(this, OrderNavigationActivity.class);
        // putParcelableArrayListExtra needs an ArrayList, which is why the entity keeps point as
        // one. The contact's fields are passed one by one rather than as an object.
        intent.putParcelableArrayListExtra("data", result.getPoint());
        intent.putExtra("avatar", result.getContact_people().getAvatar());
        intent.putExtra("nick_name", result.getContact_people().getNick_name());
        intent.putExtra("mobile", result.getContact_people().getMobile());
        intent.putExtra("is_highway", result.getIs_highway());
        startActivity(intent);
    }

    @Override
    public DriverOrderDataContract.DriverOrderDataPresenter createPresenter() {
        return new DriverOrderPresenter();
    }

    @Override
    public DriverOrderDataContract.DriverOrderDataView createView() {
        return this;
    }
}
