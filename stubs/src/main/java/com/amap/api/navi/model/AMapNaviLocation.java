// Stand-in for the AMap navigation SDK's AMapNaviLocation (com.amap.api.navi.model); not the vendor's code.
// The app only receives it in listener callbacks it leaves empty, so it carries no data.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
