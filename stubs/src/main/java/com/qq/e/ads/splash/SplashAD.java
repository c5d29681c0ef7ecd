// Stand-in for com.qq.e.ads.splash.SplashAD (Tencent GDT ad SDK, not served). Stand-in:
// fetchAndShowIn puts the placeholder ad in the container and tells onADLoaded, onADPresent and
// onADExposure on the main looper, then onADTick each second and onADDismissed after about 2 s or
// when the skip view is tapped; a tap on the ad is onADClicked.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.PlaceholderAd;

public class SplashAD {

    private static final long SHOW_MILLIS = 2000L;
    /** How long a fetched ad stays valid. */
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    private final Activity activity;
    private final View skipContainer;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long shownAt;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = SHOW_MILLIS - (SystemClock.uptimeMillis() - shownAt);
            if (left <= 0) {
                dismiss();
            } else {
                listener.onADTick(left);
                handler.postDelayed(this, Math.min(1000L, left));
            }
        }
    };

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipContainer = skipContainer;
        this.listener = listener;
    }

    /**
     * Always shows here, where the SDK can answer onNoAD when no ad arrives within fetchDelay,
     * which this stub ignores.
     */
    public void fetchAndShowIn(ViewGroup container) {
        View ad = PlaceholderAd.view(activity);
        ad.setOnClickListener(v -> listener.onADClicked());
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (skipContainer != null) {
            skipContainer.setOnClickListener(v -> dismiss());
        }
        handler.post(() -> {
            if (dismissed) {
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MILLIS);
            listener.onADPresent();
            listener.onADExposure();
            shownAt = SystemClock.uptimeMillis();
            tick.run();
        });
    }

    private void dismiss() {
        handler.removeCallbacks(tick);
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
