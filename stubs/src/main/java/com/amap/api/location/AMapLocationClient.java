// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK; the device's
// location). Stand-in: the fix comes from the system properties stub.location.lat,
// stub.location.lng and stub.location.city (defaults 39.9087, 116.3975, 北京市). The first fix is
// posted on the main looper right after startLocation, then one every interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** Error code of a fix whose setting can't be read as a number. */
    private static final int ERROR_BAD_SETTING = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fixTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(readFix());
            }
            handler.postDelayed(this, Math.max(option.getInterval(), 1000L));
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fixTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fixTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readFix() {
        String city = System.getProperty("stub.location.city", "北京市");
        long now = System.currentTimeMillis();
        try {
            double lat = Double.parseDouble(System.getProperty("stub.location.lat", "39.9087"));
            double lng = Double.parseDouble(System.getProperty("stub.location.lng", "116.3975"));
            return new AMapLocation(lat, lng, city, 0, now);
        } catch (NumberFormatException e) {
            return new AMapLocation(0, 0, city, ERROR_BAD_SETTING, now);
        }
    }
}
