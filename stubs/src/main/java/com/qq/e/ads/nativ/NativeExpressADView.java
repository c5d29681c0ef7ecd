// Stand-in for com.qq.e.ads.nativ.NativeExpressADView (Tencent GDT ad SDK, not served).
// Stand-in: render puts the placeholder ad in it and tells onRenderSuccess, then onADExposure, on
// the main looper; a tap on it is onADClicked.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.PlaceholderAd;

public class NativeExpressADView extends FrameLayout {

    private final ADSize adSize;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.adSize = adSize;
        this.listener = listener;
    }

    /**
     * Never fails here, where the SDK can call onRenderFail instead of onRenderSuccess.
     */
    public void render() {
        handler.post(() -> {
            removeAllViews();
            View ad = PlaceholderAd.view(getContext());
            ad.setOnClickListener(v -> listener.onADClicked(this));
            int width = adSize.width > 0 ? PlaceholderAd.dp(getContext(), adSize.width) : LayoutParams.MATCH_PARENT;
            int height = adSize.height > 0 ? PlaceholderAd.dp(getContext(), adSize.height) : LayoutParams.WRAP_CONTENT;
            addView(ad, new LayoutParams(width, height));
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
