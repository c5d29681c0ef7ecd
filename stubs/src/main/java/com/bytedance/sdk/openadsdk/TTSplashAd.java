// Stand-in for com.bytedance.sdk.openadsdk.TTSplashAd (ByteDance / Pangle ad SDK, not served).
// Stand-in: the splash view is the placeholder ad; once the app listens, onAdShow follows on the
// main looper and onAdTimeOver about 2 s later; a tap on it is onAdClicked.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    private static final long SHOW_MILLIS = 2000L;
    /** The kind of page a tap opens (a landing page). */
    private static final int INTERACTION_TYPE = 3;

    private final View splashView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTSplashAd(Context context) {
        splashView = PlaceholderAd.view(context);
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        handler.removeCallbacksAndMessages(null);
        splashView.setOnClickListener(v -> listener.onAdClicked(v, INTERACTION_TYPE));
        handler.post(() -> {
            listener.onAdShow(splashView, INTERACTION_TYPE);
            handler.postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
