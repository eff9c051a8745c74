// Stand-in for the AMap navigation SDK's TrafficFacilityInfo (com.autonavi.tbt); not the vendor's code.
// The app only receives it in a listener callback it leaves empty, so it carries no data.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
