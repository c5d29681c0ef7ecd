// Stand-in for com.bytedance.sdk.openadsdk.TTNativeExpressAd (ByteDance / Pangle ad SDK, not
// served). Stand-in: the express ad view is the placeholder ad. render() answers onRenderSuccess;
// the view counts as shown once it is attached to a window (banner, native) or once its dialog
// shows (interstitial); a tap is onAdClicked; closing the interstitial dialog is onAdDismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class TTNativeExpressAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView adView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        adView = PlaceholderAd.view(context);
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 0);
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        handler.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(adView, -1, -2);
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null && !(v.getParent() instanceof DialogFrame)) {
                    listener.onAdShow(v, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return adView;
    }

    public void showInteractionExpressAd(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogFrame frame = new DialogFrame(activity);
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        frame.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(frame);
        dialog.setOnShowListener(d -> {
            if (listener != null) {
                listener.onAdShow(adView, 0);
            }
        });
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        dialog.show();
    }

    public void destroy() {
        listener = null;
    }

    /** The interstitial's frame, so that attaching to it is not counted as a banner showing. */
    private static class DialogFrame extends android.widget.FrameLayout {
        DialogFrame(Context context) {
            super(context);
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
