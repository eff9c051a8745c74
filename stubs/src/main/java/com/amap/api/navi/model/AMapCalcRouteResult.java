// Stand-in for the AMap navigation SDK's AMapCalcRouteResult (com.amap.api.navi.model); not the vendor's code.
package com.amap.api.navi.model;

/** Outcome of one route calculation: error code 0 and the route ids on success. */
public class AMapCalcRouteResult {
    private final int errorCode;
    private final int[] routeid;

    public AMapCalcRouteResult(int errorCode, int[] routeid) {
        this.errorCode = errorCode;
        this.routeid = routeid;
    }

    public int getErrorCode() { return errorCode; }
    public int[] getRouteid() { return routeid; }
}
