// Part of the stand-in for the ByteDance / Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad
// service that is not served. Stand-in helper: the placeholder ad (one solid shape with the word
// 广告) and the dialog in which a video ad "plays".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

final class PlaceholderAd {

    /** How long a video ad plays before it counts as watched to the end. */
    static final long PLAY_MILLIS = 1500L;

    private PlaceholderAd() {
    }

    static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(0xFF212121);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFB74D);
        view.setMinHeight(dp(context, 100));
        return view;
    }

    /**
     * Shows the placeholder in a dialog: onShow once it is on screen, onClick on a tap, onPlayed
     * after PLAY_MILLIS (the dialog then closes by itself), onClose when it closes, also when the
     * user backs out before the end.
     */
    static void showVideo(Activity activity, final Listener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView view = view(activity);
        view.setOnClickListener(v -> listener.onClick());
        dialog.setContentView(view, new ViewGroup.LayoutParams(dp(activity, 300), dp(activity, 420)));
        final Runnable played = () -> {
            if (dialog.isShowing()) {
                listener.onPlayed();
                dialog.dismiss();
            }
        };
        dialog.setOnShowListener(d -> {
            listener.onShow();
            handler.postDelayed(played, PLAY_MILLIS);
        });
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(played);
            listener.onClose();
        });
        dialog.show();
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    interface Listener {
        void onShow();

        void onClick();

        void onPlayed();

        void onClose();
    }
}
