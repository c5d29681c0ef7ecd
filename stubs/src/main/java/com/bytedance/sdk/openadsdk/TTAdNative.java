// Stand-in for com.bytedance.sdk.openadsdk.TTAdNative (ByteDance / Pangle ad SDK, not served).
// Stand-in: every load fills at once with the placeholder ad, answering on the main looper
// (reward video: loaded, then cached; splash: loaded; express ads: one loaded ad).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        handler.post(() -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
            listener.onRewardVideoCached();
        });
    }

    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeoutMillis) {
        // timeoutMillis is ignored and onTimeout never fires, unlike Pangle, which calls it when
        // no splash loads in time.
        handler.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(listener);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(listener);
    }

    private void loadExpressAd(final NativeExpressAdListener listener) {
        handler.post(() -> listener.onNativeExpressAdLoad(
                java.util.Collections.singletonList(new TTNativeExpressAd(context))));
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(java.util.List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
