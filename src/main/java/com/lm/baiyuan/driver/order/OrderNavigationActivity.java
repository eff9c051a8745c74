/*
 * Shows turn-by-turn driving navigation for an order. The Intent supplies the ordered stops, an
 * avatar, a nickname, a phone number and an is_highway flag. onCreate splits the stops into a
 * destination and waypoints, passes lifecycle calls to the navigation view and registers this
 * activity as the navigation listener. After the engine reports that it has initialized,
 * onInitNaviSuccess picks a route strategy from is_highway and asks for a driving route.
 * onCalculateRouteSuccess then checks location permission and the GPS provider, and either starts
 * navigation or asks the user to turn GPS on; onActivityResult starts navigation when the settings
 * screen returns.
 */
package com.lm.baiyuan.driver.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.gyf.barlibrary.ImmersionBar;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.home.entity.AddressItemEntity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class OrderNavigationActivity extends AppCompatActivity implements AMapNaviViewListener, AMapNaviListener {

    @BindView(R.id.navi_view)
    AMapNaviView mNaviView;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Shared navigation engine. The same instance is looked up again in onCalculateRouteSuccess,
     * and it is destroyed in both onNaviCancel and onDestroy.
     */
    private AMapNavi mAMapNavi;
    /**
     * Holds only the destination: onCreate adds just the last stop here, so the list has one entry
     * when at least one stop arrives.
     */
    private List<NaviLatLng> toPoint = new ArrayList<>();
    /**
     * Intermediate stops in the order received, passed to calculateDriveRoute as waypoints.
     */
    private List<NaviLatLng> wayPoints = new ArrayList<>();
    private ArrayList<AddressItemEntity> mPoints;
    private ImmersionBar mImmersionBar;
    protected RxPermissions rxPermissions;
    /**
     * Raw flag from the Intent, read only in onInitNaviSuccess to choose the route strategy.
     */
    private String is_highway;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order__map_navation);
        unbinder = ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);

        // Each AddressItemEntity becomes one NaviLatLng, in the order received: the last one in
        // toPoint as the destination, the ones before it in wayPoints.
        mPoints = getIntent().getParcelableArrayListExtra("data");
        String avatar = getIntent().getStringExtra("avatar");
        String nick_name = getIntent().getStringExtra("nick_name");
        String mobile = getIntent().getStringExtra("mobile");
        is_highway = getIntent().getStringExtra("is_highway");
        mTvTitle.setText(nick_name);
        ImageLoaderHelper.getInstance().load(this,avatar, mIvAvatar);
        // Example: with three stops, indices 0 and 1 go to wayPoints and index 2 becomes the
        // destination; with one stop, wayPoints stays empty.
        for (int i = 0; i < mPoints.size(); i++) {
            (i == mPoints.size() - 1 ? toPoint : wayPoints).add(new NaviLatLng(mPoints.get(i).getLatitude(), mPoints.get(i).getLongitude()));
        }

        // 状态栏设置
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white)     //状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色
                .init();

        // The view gets the activity's lifecycle by hand: onCreate here with the saved state, and
        // onResume, onPause and onDestroy from the matching callbacks below.
        mNaviView = findViewById(R.id.navi_view);
        mNaviView.setAMapNaviViewListener(this);
        mNaviView.onCreate(savedInstanceState);

        // Registering as listener is what lets onInitNaviSuccess run on this activity and start
        // the route calculation, so both stop lists must be filled before this call.
        initNavi();

        // The call is placed only when CALL_PHONE is granted; a refusal does nothing. The number
        // from the Intent is appended to a tel: URI as it is.
        findViewById(R.id.layout_phone).setOnClickListener(v -> rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + mobile));
                        startActivity(intent);
                    }
                }));
    }

    private void initNavi() {
        // getInstance returns the shared engine, and setUseInnerVoice(true) makes it use the SDK's
        // built-in voice for guidance.
        mAMapNavi = AMapNavi.getInstance(this);
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.setUseInnerVoice(true);
    }

    /**
     * 导航界面取消按钮监听
     */
    @Override
    public void onNaviCancel() {
        // Destroys the engine before finishing; onDestroy then runs its own cleanup on the same
        // engine.
        LogUtils.d("onNaviCancel");
        mAMapNavi.destroy();
        finish();
    }

    /**
     * 导航界面返回按钮监听
     *
     * @return false 执行导航界面默认的返回逻辑；true 截获此事件，执行自定义事件
     */
    @Override
    public boolean onNaviBackClick() {
        LogUtils.d("onNaviBackClick");
        return false;
    }

    /**
     * These AMapNaviViewListener callbacks only log their own names.
     */
    @Override
    public void onNaviMapMode(int i) {
        LogUtils.d("onNaviMapMode");
    }

    @Override
    public void onNaviTurnClick() {
        LogUtils.d("onNaviTurnClick");
    }

    @Override
    public void onNextRoadClick() {
        LogUtils.d("onNextRoadClick");
    }

    @Override
    public void onScanViewButtonClick() {
        LogUtils.d("onScanViewButtonClick");
    }

    @Override
    public void onLockMap(boolean b) {
        LogUtils.d("onLockMap");
    }

    @Override
    public void onNaviViewLoaded() {
        LogUtils.d("onNaviViewLoaded");
    }

    @Override
    public void onMapTypeChanged(int i) {
        LogUtils.d("onMapTypeChanged");
    }

    @Override
    public void onNaviViewShowMode(int i) {
        LogUtils.d("onNaviViewShowMode");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: navigation view first, then the status bar helper and view bindings, and
        // the engine last, after this activity stops listening to it so no callbacks reach a
        // destroyed activity.
        super.onDestroy();
        mNaviView.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNavi.destroy();
    }

    @Override
    public void onInitNaviFailure() {
        LogUtils.e("Navi", "初始化失败");
    }

    @Override
    public void onInitNaviSuccess() {
        LogUtils.e("Navi", "初始化成功");
        // strategy stays 0 unless is_highway is exactly "1" or "0". A null flag makes equals
        // throw, the catch swallows it, and 0 is used as well.
        int strategy = 0;
        try {
            // The two branches differ only in the second and fourth flags given to
            // strategyConvert: "1" passes false and true there, "0" passes true and false.
            if (is_highway.equals("1")) {
                strategy = mAMapNavi.strategyConvert(true, false, true, true, false);
            } else if (is_highway.equals("0")) {
                strategy = mAMapNavi.strategyConvert(true, true, true, false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result comes back through the listener; of the route-result callbacks below, only
        // onCalculateRouteSuccess(int[]) acts on it.
        mAMapNavi.calculateDriveRoute(toPoint, wayPoints, strategy);
    }

    /**
     * The listener callbacks from here on do nothing, except onCalculateRouteSuccess(int[]).
     */
    @Override
    public void onStartNavi(int i) {}

    @Override
    public void onTrafficStatusUpdate() {}

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {}

    @Override
    public void onGetNavigationText(int i, String s) {}

    @Override
    public void onGetNavigationText(String s) {}

    @Override
    public void onEndEmulatorNavi() {}

    @Override
    public void onArriveDestination() {}

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Only the first returned route id is used. Its path is fetched from the engine's
        // id-to-path map, and its total length is logged.
        int routeId = ints[0];
        AMapNaviPath path = AMapNavi.getInstance(this).getNaviPaths().get(routeId);
        Log.d("discount", "" + path.getAllLength());
        // Four cases: granted with GPS on starts navigation; granted with GPS off and denied with
        // GPS off both show the GPS dialog; denied with GPS on does nothing, so navigation does
        // not start.
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean ok = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (granted) {
                if (ok) {
                    LogUtils.e("Navi 启动导航 ", mAMapNavi.startNavi(1));
                } else {
                    alertGPSDialog();
                }

            } else {
                if (!ok) {
                    alertGPSDialog();
                }
            }

        });

    }

    /**
     * The dialog cannot be dismissed, so the user must choose. Cancel closes this activity, and
     * the settings button opens location settings with request code 10, which onActivityResult
     * matches to start navigation.
     */
    private void alertGPSDialog() {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("请打开GPS权限")
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    finish();
                })
                .setPositiveButton("打开设置", (dialog, which) -> {
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 10);
                }).setCancelable(false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // Navigation starts on return from settings for any resultCode, without checking
                // again whether GPS is now on; other request codes are ignored.
                LogUtils.e("Navi 启动导航 ", mAMapNavi.startNavi(1));
        }
    }

    @Override
    public void onCalculateRouteFailure(int i) {}

    @Override
    public void onReCalculateRouteForYaw() {}

    @Override
    public void onReCalculateRouteForTrafficJam() {}

    @Override
    public void onArrivedWayPoint(int i) {}

    @Override
    public void onGpsOpenStatus(boolean b) {}

    @Override
    public void onNaviSetting() {}

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {}

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {}

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {}

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {}

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {}

    @Override
    public void hideCross() {}

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {}

    @Override
    public void hideModeCross() {}

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {}

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {}

    @Override
    public void hideLaneInfo() {}

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {}

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {}

    @Override
    public void notifyParallelRoad(int i) {}

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {}

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {}

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {}

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {}

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {}

    @Override
    public void onPlayRing(int i) {}

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {}

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {}
}
