/*
 * Hosts the main tabbed screen: a bottom navigation bar swaps three pages in one container,
 * creating each page on first use and hiding the previous one rather than replacing it. initWidget
 * wires the navigation, selects the home tab and starts an update check. processLogic requests
 * storage, phone and location permissions and starts positioning once all are granted. On every
 * resume, push binding is renewed if an access token is stored.
 */
package com.lm.baiyuan.driver.home;

import android.Manifest;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.alimap.Positioning;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.base.CoreActivity;
import com.lm.baiyuan.driver.configuration.UtilsModel;
import com.lm.baiyuan.driver.configuration.entity.UpdateEntity;
import com.lm.baiyuan.driver.home.fragment.HomeFragment;
import com.lm.baiyuan.driver.mine.fragment.MineFragment;
import com.lm.baiyuan.driver.order.fragment.OrderRecordFragment;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.AppManager;
import com.lm.component_base.util.utilcode.util.AppUtils;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.message.PushAgent;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.functions.Consumer;
import util.UpdateAppUtils;

public class MainActivity extends CoreActivity {

    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Page currently visible in the container. addFragment hides it before showing the next page
     * and then overwrites it; onAttachFragment sets it only while it is still null.
     */
    private Fragment mCurrentFragment;
    private RxPermissions mRxPermissions;
    // One page per tab, made on its first selection and shown again on the next ones.
    private HomeFragment mHomeFragment;
    private OrderRecordFragment mOrderRecordFragment;
    private MineFragment mMineFragment;

    @Override
    public int getContentId() {
        // Registers this activity with the shared activity manager each time the layout id is
        // requested.
        AppManager.getAppManager().addActivitys(this);
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();

        mRxPermissions = new RxPermissions(this);
        // The listener must be attached before the selection below, because setSelectedItemId
        // calls it, and that call is what adds the home page to the container.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setSelectedItemId(R.id.navigation_home);

        checkUpdate();
    }

    @Override
    protected void processLogic() {
        // RxPermissions emits one Boolean for the whole batch: true only when every listed
        // permission is granted, false if any is denied.
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // The instance is not stored, so any work it does begins in its constructor.
                    new Positioning(getContext());
                } else {
                    ToastUtils.showShort("授权失败");
                }
            }
        });

    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        // Takes the first attached HomeFragment or OrderRecordFragment as the current page while
        // none is tracked, so addFragment knows what to hide. Once the field is set, later
        // attachments leave it unchanged.
        if (mCurrentFragment == null && fragment instanceof HomeFragment) {
            mCurrentFragment = fragment;
        }
        if (mCurrentFragment == null && fragment instanceof OrderRecordFragment) {
            mCurrentFragment = fragment;
        }
        if (mCurrentFragment == null && fragment instanceof OrderRecordFragment) {
            mCurrentFragment = fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a null or empty token nothing is sent, and the success callback ignores its result.
        if (!StringUtils.isEmpty(App.getModel().getAccess_token()))
            UtilsModel.getInstance().bindPush(new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {

                }
            });
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                if (mHomeFragment == null) mHomeFragment = new HomeFragment();
                addFragment(R.id.container, mHomeFragment);
                return true;
            case R.id.navigation_dashboard:
                if (mOrderRecordFragment == null) mOrderRecordFragment = new OrderRecordFragment();
                addFragment(R.id.container, mOrderRecordFragment);
                return true;
            case R.id.navigation_notifications:
                if (mMineFragment == null) mMineFragment = new MineFragment();
                addFragment(R.id.container, mMineFragment);
                return true;
        }
        return false;
    };

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    /**
     * 隐藏当前Fragment并显示（或添加）目标Fragment
     */
    private void addFragment(int containerId, Fragment fragment) {
        // A page already added is shown and a new one is added; in both cases the tracked page is
        // hidden first if there is one. For example, tapping Orders while on Home hides Home and
        // adds Orders; tapping Home then hides Orders and shows the existing Home rather than
        // adding a second copy.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (fragment.isAdded()) {
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment).show(fragment);
                } else {
                    transaction.show(fragment);
                }
            } else {
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment).add(containerId, fragment);
                } else {
                    transaction.add(containerId, fragment);
                }
            }
            // Updated before commit, so the next tap hides this page even though the transaction
            // is carried out later.
            mCurrentFragment = fragment;
            transaction.commit();
        }
    }

    private void checkUpdate() {
        UtilsModel.getInstance().checkUpdate(AppUtils.getAppVersionName(), new SimpleCallBack<UpdateEntity>() {
            @Override
            public void onSuccess(UpdateEntity t) {
                // A status of "0" stops here; any other value opens the updater.
                if (t.getStatus().equals("0")) {
                    return;
                }
                UpdateAppUtils
                        .from(MainActivity.this)
                        .checkBy(1001) //更新检测方式
                        .serverVersionCode(AppUtils.getAppVersionCode() + 1)
                        .serverVersionName(t.getVersion())
                        .apkPath(t.getUrl())
                        .showNotification(true) //是否显示下载进度到通知栏
                        .updateInfo(t.getDesc())  //更新日志信息 String
                        .downloadBy(1003)   //下载方式
                        .isForce(true) //是否强制更新
                        .update();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle persistentState) {

    }
}
