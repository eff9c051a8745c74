// Stand-in for the AMap navigation SDK's AMapNaviPath (com.amap.api.navi.model); not the vendor's code.
package com.amap.api.navi.model;

import java.util.List;

/** A calculated route: its points, start to end, and its total length in metres. */
public class AMapNaviPath {
    private final int allLength;

    public AMapNaviPath(List<NaviLatLng> coordList, int allLength) {
        this.allLength = allLength;
    }

    /** Total length in metres. */
    public int getAllLength() { return allLength; }
}
