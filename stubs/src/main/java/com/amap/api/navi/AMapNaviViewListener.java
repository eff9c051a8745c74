// Stand-in for the AMap navigation SDK's AMapNaviViewListener (com.amap.api.navi); not the vendor's code.
package com.amap.api.navi;

/** Events of an AMapNaviView's own controls. */
public interface AMapNaviViewListener {
    void onNaviSetting();

    /** The view's exit button was pressed. */
    void onNaviCancel();

    /** @return true if the listener handled the back press itself */
    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    /** The view finished onCreate and is ready. */
    void onNaviViewLoaded();

    void onMapTypeChanged(int type);

    void onNaviViewShowMode(int mode);
}
