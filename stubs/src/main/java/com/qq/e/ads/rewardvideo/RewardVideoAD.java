// Stand-in for com.qq.e.ads.rewardvideo.RewardVideoAD (Tencent GDT ad SDK, not served).
// Stand-in: loadAD answers onADLoad, then onVideoCached, on the main looper. showAD "plays" the
// placeholder ad in a dialog: onADShow and onADExpose when it is on screen, onADClick on a tap,
// after a short play onVideoComplete and onReward, then the dialog closes: onADClose. Backing out
// before the end gives onADClose alone.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.PlaceholderAd;

import java.util.HashMap;

public class RewardVideoAD {

    private final Activity activity;
    private final RewardVideoADListener listener;

    /**
     * posId and volumeOn are ignored here, while the SDK uses them for the ad slot and the video's
     * sound.
     */
    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Never fails here, where the SDK can answer onError.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        PlaceholderAd.show(activity, PlaceholderAd.PLAY_MILLIS, new PlaceholderAd.Listener() {
            @Override
            public void onShow() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void onClick() {
                listener.onADClick();
            }

            @Override
            public void onPlayed() {
                listener.onVideoComplete();
                listener.onReward(new HashMap<String, Object>());
            }

            @Override
            public void onClose() {
                listener.onADClose();
            }
        });
    }
}
