// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location); not the vendor's code.
// Fixes come from the platform LocationManager, address parts from the platform Geocoder.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Locates the device as the option asks and reports each result to the listeners on the main
 * thread: error code 0 with the fix and address, or a non-zero code with an error info when the
 * permission is missing, no provider is enabled or no fix arrives within the option's time out.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener platformListener;
    private ExecutorService geocoding;
    private Runnable timeout;
    private boolean started;
    private boolean gotFix;
    /** Bumped by stopLocation/onDestroy so results of an earlier run are dropped. */
    private int generation;
    private AMapLocation lastLocation;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void startLocation() {
        if (started) stopLocation();
        started = true;
        gotFix = false;
        final int run = generation;
        if (!hasPermission()) {
            fail(run, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (lm != null) {
            for (String p : providersForMode()) {
                try {
                    if (lm.isProviderEnabled(p)) providers.add(p);
                } catch (RuntimeException ignored) {
                    // provider unknown on this device
                }
            }
        }
        if (providers.isEmpty()) {
            fail(run, AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，没有可用的定位服务（GPS或网络定位未开启）");
            return;
        }
        boolean once = option.isOnceLocation();
        try {
            Location cached = null;
            for (String p : providers) {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (cached == null || l.getTime() > cached.getTime())) cached = l;
            }
            // With once location and onceLocationLatest both set, this stub only skips the cached
            // fix and reports the first fresh one. The AMap SDK instead collects results for about
            // three seconds and reports the most accurate one.
            if (cached != null && option.isLocationCacheEnable() && !(once && option.isOnceLocationLatest())) {
                gotFix = true;
                deliver(run, cached);
                if (once) {
                    started = false;
                    return;
                }
            }
            platformListener = new LocationListener() {
                @Override public void onLocationChanged(Location location) {
                    if (run != generation || !started) return;
                    gotFix = true;
                    deliver(run, location);
                    if (option.isOnceLocation()) endRun();
                }
                @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
                @Override public void onProviderEnabled(String provider) { }
                @Override public void onProviderDisabled(String provider) { }
            };
            for (String p : providers) {
                if (once) lm.requestSingleUpdate(p, platformListener, Looper.getMainLooper());
                else lm.requestLocationUpdates(p, option.getInterval(), 0f, platformListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            endRun();
            fail(run, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            return;
        }
        if (!gotFix) {
            timeout = () -> {
                timeout = null;
                if (run != generation || gotFix) return;
                if (option.isOnceLocation()) endRun();
                fail(run, AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位超时，未获得定位结果");
            };
            // The stub uses httpTimeOut as the wait for a first fix, and a value of 0 or less
            // still posts after 1 ms. In the AMap SDK, httpTimeOut is the timeout of the SDK's
            // network requests, not of locating.
            main.postDelayed(timeout, Math.max(1, option.getHttpTimeOut()));
        }
    }

    public void stopLocation() {
        generation++;
        endRun();
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
        if (geocoding != null) geocoding.shutdownNow();
        geocoding = null;
    }

    private void endRun() {
        started = false;
        if (timeout != null) main.removeCallbacks(timeout);
        timeout = null;
        if (platformListener != null) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) lm.removeUpdates(platformListener);
            platformListener = null;
        }
    }

    private List<String> providersForMode() {
        List<String> list = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) list.add(LocationManager.GPS_PROVIDER);
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) list.add(LocationManager.NETWORK_PROVIDER);
        return list;
    }

    private boolean hasPermission() {
        int pid = Process.myPid(), uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    private void fail(int run, int code, String info) {
        started = false;
        AMapLocation loc = new AMapLocation("");
        loc.setErrorCode(code);
        loc.setErrorInfo(info);
        main.post(() -> dispatch(run, loc));
    }

    /**
     * The platform fix is copied without conversion, so coordinates stay in the platform's WGS-84
     * frame. The AMap SDK reports GCJ-02 coordinates for positions in mainland China.
     */
    private void deliver(int run, Location fix) {
        AMapLocation loc = new AMapLocation(fix);
        if (!option.isNeedAddress() || !Geocoder.isPresent()) {
            main.post(() -> dispatch(run, loc));
            return;
        }
        if (geocoding == null) geocoding = Executors.newSingleThreadExecutor();
        geocoding.execute(() -> {
            fillAddress(loc);
            main.post(() -> dispatch(run, loc));
        });
    }

    @SuppressWarnings("deprecation")
    private void fillAddress(AMapLocation loc) {
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            if (found == null || found.isEmpty()) return;
            Address a = found.get(0);
            loc.setProvince(a.getAdminArea());
            loc.setCity(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
            loc.setDistrict(a.getSubLocality());
            loc.setStreet(a.getThoroughfare());
            loc.setStreetNum(a.getSubThoroughfare());
            if (a.getMaxAddressLineIndex() >= 0) {
                loc.setAddress(a.getAddressLine(0));
            } else {
                loc.setAddress(loc.getProvince() + loc.getCity() + loc.getDistrict() + loc.getStreet() + loc.getStreetNum());
            }
        } catch (Exception ignored) {
            // no geocoder service or no network: the address parts stay empty
        }
    }

    private void dispatch(int run, AMapLocation loc) {
        if (run != generation) return;
        lastLocation = loc;
        for (AMapLocationListener l : listeners) l.onLocationChanged(loc);
    }
}
