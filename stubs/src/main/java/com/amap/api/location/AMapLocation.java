// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK, a device service).
// Stand-in: one location fix with the fields the app reads.
package com.amap.api.location;

public class AMapLocation {

    private final double latitude;
    private final double longitude;
    private final String city;
    private final int errorCode;
    private final long time;

    public AMapLocation(double latitude, double longitude, String city, int errorCode, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.errorCode = errorCode;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /** 0 for a good fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "AMapLocation{" + latitude + "," + longitude + "," + city + ",errorCode=" + errorCode + "}";
    }
}
