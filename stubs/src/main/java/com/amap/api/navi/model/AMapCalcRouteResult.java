// Stand-in for the AMap navigation SDK's AMapCalcRouteResult (com.amap.api.navi.model); not the vendor's code.
package com.amap.api.navi.model;

/** Outcome of one route calculation: error code 0 and the route ids on success. */
public class AMapCalcRouteResult {
    public AMapCalcRouteResult(int errorCode, int[] routeid) {
    }
}
