// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK). Stand-in:
// only the fix interval.
package com.amap.api.location;

public class AMapLocationClientOption {

    private long interval = 2000L;

    /** Milliseconds between two fixes. */
    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
