package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu location's BDLocation (not served here): one location fix. The stand-in does
 * not know whether a fix lies in China, so locationWhere is LOCATION_WHERE_UNKNOWN (the app then
 * asks the SIM card), and it has no place search, so the POI list stays empty.
 */
public class BDLocation {
    public static final int LOCATION_WHERE_UNKNOWN = 2;

    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final List<Poi> poiList = new ArrayList<>();

    public BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        // A fix without an address reads as an empty one.
        this.addrStr = addrStr == null ? "" : addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public int getLocationWhere() {
        return LOCATION_WHERE_UNKNOWN;
    }
}
