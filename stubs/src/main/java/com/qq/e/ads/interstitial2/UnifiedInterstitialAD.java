// Stand-in for com.qq.e.ads.interstitial2.UnifiedInterstitialAD (Tencent GDT ad SDK, not served).
// Stand-in: loadAD answers onADReceive on the main looper; show puts the placeholder ad (a
// picture, pattern type 1) in a dialog: onADOpened and onADExposure when it is on screen,
// onADClicked on a tap, onADClosed when it closes (close(), or the user backs out).
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.PlaceholderAd;

public class UnifiedInterstitialAD {

    /** The ad's pattern type: a picture (2 would be a video). */
    private static final int PATTERN_TYPE_IMAGE = 1;

    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    /** Only video ads use it; the placeholder is a picture. */
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public int getAdPatternType() {
        return PATTERN_TYPE_IMAGE;
    }

    /**
     * Always succeeds here, where the SDK fetches the ad over the network and can answer onNoAD
     * instead.
     */
    public void loadAD() {
        handler.post(listener::onADReceive);
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = PlaceholderAd.show(activity, 0, new PlaceholderAd.Listener() {
            @Override
            public void onShow() {
                listener.onADOpened();
                listener.onADExposure();
            }

            @Override
            public void onClick() {
                listener.onADClicked();
            }

            @Override
            public void onPlayed() {
            }

            @Override
            public void onClose() {
                listener.onADClosed();
            }
        });
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        close();
    }
}
