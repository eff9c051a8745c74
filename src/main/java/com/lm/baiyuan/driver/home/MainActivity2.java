/*
 * Drives an order-entry home screen: a top image banner, a car-type banner shown only when a car
 * is requested, an editable list of delivery addresses, a goods category popup, a day-and-time
 * picker and a side drawer menu. Each address row hands off to the map screen for a result. The
 * tapped row's index is kept in selectAddressPoint and reused as the request code, so
 * onActivityResult knows which row to overwrite. processLogic fills the banners and the list and
 * wires the car radio buttons, while initWidget wires the remaining clicks. Banner autoplay
 * follows resume, pause and stop.
 */
package com.lm.baiyuan.driver.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.alimap.AliMap;
import com.lm.baiyuan.driver.home.adapter.AddressAdapter;
import com.lm.baiyuan.driver.home.entity.AddressItemEntity;
import com.lm.baiyuan.driver.home.mvp.contract.MainContract;
import com.lm.baiyuan.driver.home.mvp.presenter.MainPresenter;
import com.lm.baiyuan.driver.login.LoginActivity;
import com.lm.baiyuan.driver.mine.ServiceActivity;
import com.lm.baiyuan.driver.notice.NoticeActivity;
import com.lm.baiyuan.driver.wallet.WalletActivity;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lxj.xpopup.XPopup;
import com.stx.xhb.xbanner.XBanner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity2 extends BaseMvpAcitivity<MainContract.MainView, MainContract.MainPresenter> implements MainContract.MainView {


    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_category_spanner)
    TextView tvCategorySpanner;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.et_chang)
    EditText etChang;
    @BindView(R.id.et_kuan)
    EditText etKuan;
    @BindView(R.id.et_gao)
    EditText etGao;
    @BindView(R.id.cb_assign_yes)
    RadioButton cbAssignYes;
    @BindView(R.id.cb_assign_no)
    RadioButton cbAssignNo;
    @BindView(R.id.cb_safe_yes)
    RadioButton cbSafeYes;
    @BindView(R.id.cb_safe_no)
    RadioButton cbSafeNo;
    @BindView(R.id.ll_safe)
    LinearLayout llSafe;
    @BindView(R.id.tv_safe_introduce)
    TextView tvSafeIntroduce;
    @BindView(R.id.rv_safe)
    RecyclerView rvSafe;
    @BindView(R.id.tv_use_now)
    TextView tvUseNow;
    @BindView(R.id.ll_reservation)
    LinearLayout llReservation;
    @BindView(R.id.iv_profile_head)
    ImageView ivProfileHead;
    @BindView(R.id.tv_login_now)
    TextView tvLoginNow;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_profile_back)
    ImageView ivProfileBack;
    @BindView(R.id.tv_time_pick)
    TextView tvTimePick;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.banner_car)
    XBanner bannerCar;

    /**
     * Value of the "from" extra sent to the map screen when it is opened from an address row.
     */
    public static final int FROM_ADDRESS = 1;
    private AddressAdapter mAddressAdapter;
    /**
     * Index of the address row being edited; it doubles as the request code. For example, tapping
     * row 1 starts the map with code 1, and the result is written back to index 1.
     */
    private int selectAddressPoint = 0;

    @Override
    protected void initWidget() {
        ivBack.setOnClickListener(view -> {
            drawerLayout.openDrawer(Gravity.START);
        });

        // Opens the notice screen straight from the toolbar, without going through the drawer.
        ivNotice.setOnClickListener(view -> startActivity(new Intent(MainActivity2.this, NoticeActivity.class)));

        ivProfileBack.setOnClickListener(view -> {
            drawerLayout.closeDrawer(Gravity.START);
        });

        tvCategorySpanner.setOnClickListener(view -> {
            setGoodsCategory();
        });

        tvTimePick.setOnClickListener(view -> {
            TimePickerView timePicker = new TimePickerBuilder(this, (date, v) -> {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tvTimePick.setText(format.format(date));
            }).setType(new boolean[]{false, false, true, true, true, false}).build();
            timePicker.show();
        });

        tvLoginNow.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity2.this, LoginActivity.class));
        });

        tvUseNow.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity2.this, OrderConfirmActivity.class));
        });

        tvSafeIntroduce.setOnClickListener(view -> {
        });
    }

    @Override
    protected void processLogic() {
        setTopBanner();
        setCarBanner();
        initAddressAdapter();
        assignCar();
    }

    private void setTopBanner() {
        String url1 = "http://s2.nuomi.bdimg.com/upload/deal/2014/1/V_L/623682-1391756281052.jpg";
        String url2 = "http://img5.imgtn.bdimg.com/it/u=4246510199,2069483326&fm=206&gp=0.jpg";
        String url3 = "http://img5.imgtn.bdimg.com/it/u=2026257126,3002325057&fm=206&gp=0.jpg";
        banner.loadImage(new BannerImageLoad());
        banner.setAutoPlayAble(true);
        List<String> urls = Arrays.asList(url1, url2, url3);
        //为XBanner绑定数据
        banner.setBannerData(BannerDataUtil.getUrls(urls));
    }

    private void setCarBanner() {
        // A page hides its previous arrow when it is first and its next arrow when it is last.
        // With three pages, position 0 loses the up arrow and position 2 the next arrow; a single
        // page loses both.
        bannerCar.loadImage((banner1, model, view, position) -> {
            if (position == 0) {
                view.findViewById(R.id.iv_car_up).setVisibility(View.GONE);
            }
            if (position == banner1.getRealCount() - 1) {
                view.findViewById(R.id.iv_car_next).setVisibility(View.GONE);
            }
        });
        //为XBanner绑定数据
        bannerCar.setBannerData(R.layout.activity_main_car, BannerDataUtil.getUrls(new ArrayList<>()));
    }


    /**
     * 设置商品类别
     */
    private void setGoodsCategory() {
        new XPopup.Builder(getContext())
                .atView(tvCategorySpanner)  // 依附于所点击的View
                .asAttachList(new String[]{"分享", "编辑", "不带icon"},
                        new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher},
                        (position, text) -> {
                            // The chosen label replaces the category field text and is echoed in a
                            // toast.
                            tvCategorySpanner.setText(text);
                            showToast("click " + text);

                        })
                .show();
    }

    private void initAddressAdapter() {
        List<AddressItemEntity> list = new ArrayList<>();
        list.add(new AddressItemEntity("示例地点一", "示例街道一号"));
        list.add(new AddressItemEntity("示例地点二", "示例街道二号"));

        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        mAddressAdapter = new AddressAdapter(list);
        rvAddress.setAdapter(mAddressAdapter);
        // startActivityForResult needs a non-negative request code; row indexes counted from 0
        // meet that.
        mAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectAddressPoint = position;
            Intent map = new Intent(getContext(), AliMap.class);
            map.putExtra("from", FROM_ADDRESS);
            startActivityForResult(map, selectAddressPoint);
        });
        // Only the delete child is handled: the row is removed and the whole list is redrawn.
        mAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_delete:
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
        tvAddAddress.setOnClickListener(view -> {
            List<AddressItemEntity> data = mAddressAdapter.getData();
            // Adding stops once the list holds nine rows. Below that, each tap appends a
            // placeholder row with an empty address, so the count rises by one per tap and reaches
            // the equality test before it can pass it.
            if (data.size() == 9) {
                showToast("最多可添加8个收货地址");
                return;
            }
            mAddressAdapter.addData(new AddressItemEntity("请输入收货地址", ""));
            mAddressAdapter.notifyDataSetChanged();
        });
    }

    private void assignCar() {
        // Each button reacts only to becoming checked: Yes shows the car banner and No hides it.
        // Becoming unchecked changes nothing.
        cbAssignYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bannerCar.setVisibility(View.VISIBLE);
            }
        });
        cbAssignNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bannerCar.setVisibility(View.GONE);
            }
        });
    }


    @OnClick({R.id.ll_order_list, R.id.ll_wallet, R.id.ll_service, R.id.ll_setting, R.id.iv_profile_head})
    public void onViewClicked(View view) {
        // Wallet and service open their screens; the other ids take no action here.
        switch (view.getId()) {
            case R.id.ll_order_list:
                break;
            case R.id.ll_wallet:
                gotoActivity(WalletActivity.class);
                break;
            case R.id.ll_service:
                gotoActivity(ServiceActivity.class);
                break;
            case R.id.ll_setting:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only a result for the row tapped last is applied. It replaces that entry with the
        // returned place name ("item") and address, in that constructor order.
        if (requestCode == selectAddressPoint) {
            if (data != null) {
                String address = data.getStringExtra("address");
                String item = data.getStringExtra("item");
                mAddressAdapter.getData().set(selectAddressPoint, new AddressItemEntity(item, address));
                mAddressAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay runs only while the screen is in front: it is started here and stopped in
        // onPause and again in onStop.
        if (banner != null)
            banner.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (banner != null)
            banner.stopAutoPlay();
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null)
            banner.stopAutoPlay();
    }

    @Override
    public void setData() {

    }

    @Override
    public MainContract.MainPresenter createPresenter() {
        // The presenter is paired with this activity, which createView returns as its view.
        return new MainPresenter();
    }

    @Override
    public MainContract.MainView createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_main2;
    }
}
