// Stand-in for the AMap navigation SDK's AMapNaviPath (com.amap.api.navi.model); not the vendor's code.
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A calculated route: its points, start to end, and its total length in metres. */
public class AMapNaviPath {
    private final List<NaviLatLng> coordList;
    private final int allLength;

    public AMapNaviPath(List<NaviLatLng> coordList, int allLength) {
        this.coordList = Collections.unmodifiableList(new ArrayList<>(coordList));
        this.allLength = allLength;
    }

    public List<NaviLatLng> getCoordList() { return coordList; }

    /** Total length in metres. */
    public int getAllLength() { return allLength; }
}
