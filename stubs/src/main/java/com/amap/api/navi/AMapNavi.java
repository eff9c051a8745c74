// Stand-in for the AMap navigation SDK's AMapNavi (com.amap.api.navi); not the vendor's code.
// Routes are straight legs through the given points; lengths are great-circle (haversine) metres.
package com.amap.api.navi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shared navigator. Listeners get onInitNaviSuccess once added, route results after
 * calculateDriveRoute and onStartNavi after startNavi, all posted to the main looper. Attached
 * AMapNaviViews show the route state as text.
 */
public class AMapNavi {
    /** Error code reported when no destination was given. */
    private static final int ERROR_NO_END_POINT = 6;
    private static AMapNavi instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AMapNaviView> views = new CopyOnWriteArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private int nextRouteId = 12;
    private boolean navigating;
    private boolean useInnerVoice;
    private String state = "等待规划路线";

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi(context);
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        main.post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Voice guidance is not spoken by this stand-in; the flag is only kept. */
    public void setUseInnerVoice(boolean use) {
        useInnerVoice = use;
    }

    /**
     * Folds the route preferences into one strategy number (a bit each). Routes here are straight
     * legs, so the strategy does not change them.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /** Route from the device's last known position (when there is one) through wayPoints to the last point of to. */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> from = new ArrayList<>();
        Location here = lastKnownLocation();
        if (here != null) from.add(new NaviLatLng(here.getLatitude(), here.getLongitude()));
        return calculateDriveRoute(from, to, wayPoints, strategy);
    }

    /** Route from the first point of from through wayPoints to the last point of to. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        paths.clear();
        navigating = false;
        if (to == null || to.isEmpty() || to.get(to.size() - 1) == null) {
            showState("路线规划失败：没有终点");
            main.post(() -> {
                AMapCalcRouteResult result = new AMapCalcRouteResult(ERROR_NO_END_POINT, new int[0]);
                for (AMapNaviListener l : listeners) {
                    l.onCalculateRouteFailure(ERROR_NO_END_POINT);
                    l.onCalculateRouteFailure(result);
                }
            });
            return true;
        }
        List<NaviLatLng> points = new ArrayList<>();
        if (from != null && !from.isEmpty()) addPoint(points, from.get(0));
        if (wayPoints != null) for (NaviLatLng p : wayPoints) addPoint(points, p);
        addPoint(points, to.get(to.size() - 1));
        double metres = 0;
        for (int i = 1; i < points.size(); i++) metres += haversine(points.get(i - 1), points.get(i));
        AMapNaviPath path = new AMapNaviPath(points, (int) Math.round(metres));
        int id = nextRouteId++;
        paths.put(id, path);
        showState(String.format(Locale.CHINA, "路线已规划：%d 个点，全程 %.1f 公里", points.size(), metres / 1000));
        int[] ids = {id};
        main.post(() -> {
            AMapCalcRouteResult result = new AMapCalcRouteResult(0, ids);
            for (AMapNaviListener l : listeners) {
                l.onCalculateRouteSuccess(ids);
                l.onCalculateRouteSuccess(result);
            }
        });
        return true;
    }

    /** The routes of the last successful calculation, by route id. */
    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    /** Starts guidance on the calculated route; false when there is none. */
    public boolean startNavi(int naviType) {
        if (paths.isEmpty()) return false;
        navigating = true;
        AMapNaviPath path = paths.values().iterator().next();
        showState(String.format(Locale.CHINA, "导航中：全程 %.1f 公里", path.getAllLength() / 1000.0));
        main.post(() -> {
            for (AMapNaviListener l : listeners) l.onStartNavi(naviType);
        });
        return true;
    }

    public void stopNavi() {
        if (!navigating) return;
        navigating = false;
        showState("导航已结束");
    }

    /** Ends guidance and releases the shared navigator; the next getInstance makes a new one. */
    public void destroy() {
        stopNavi();
        listeners.clear();
        paths.clear();
        views.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }

    void attachView(AMapNaviView view) {
        if (!views.contains(view)) views.add(view);
        view.showState(state);
    }

    void detachView(AMapNaviView view) {
        views.remove(view);
    }

    private void showState(String text) {
        state = text;
        main.post(() -> {
            for (AMapNaviView v : views) v.showState(text);
        });
    }

    private static void addPoint(List<NaviLatLng> points, NaviLatLng p) {
        if (p == null) return;
        if (!points.isEmpty() && points.get(points.size() - 1).equals(p)) return;
        points.add(p);
    }

    private static double haversine(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private Location lastKnownLocation() {
        int pid = Process.myPid(), uid = Process.myUid();
        if (context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid) != PackageManager.PERMISSION_GRANTED
                && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (RuntimeException ignored) {
                // provider missing or permission withdrawn
            }
        }
        return best;
    }
}
