// Stand-in for com.qq.e.ads.banner2.UnifiedBannerView (Tencent GDT ad SDK, not served).
// Stand-in: loadAD fills the banner with the placeholder ad and tells onADReceive, then
// onADExposure, on the main looper; a tap on it is onADClicked.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.PlaceholderAd;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** Seconds between two banners; the placeholder never changes, so there is nothing to rotate. */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        // This always fills and never calls onNoAD, unlike GDT, which reports a failed load
        // through it.
        handler.post(() -> {
            removeAllViews();
            View ad = PlaceholderAd.view(getContext());
            ad.setOnClickListener(v -> listener.onADClicked());
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
