// Part of the stand-in for the Tencent GDT ad SDK (com.qq.e), an ad service that is not served.
// Stand-in helper: the placeholder ad (one solid shape with the word 广告) and the dialog in which
// an interstitial shows or a video ad "plays".
package com.qq.e.comm.util;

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

public final class PlaceholderAd {

    /** How long a video ad plays before it counts as watched to the end. */
    public static final long PLAY_MILLIS = 1500L;

    private PlaceholderAd() {
    }

    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(0xFF212121);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF64B5F6);
        view.setMinHeight(dp(context, 100));
        return view;
    }

    /**
     * Shows the placeholder in a dialog: onShow once it is on screen, onClick on a tap, onClose
     * when it closes (also when the user backs out). With playMillis > 0 it is a video: onPlayed
     * after playMillis, and the dialog then closes by itself. Returns null when the activity is
     * gone.
     */
    public static Dialog show(Activity activity, final long playMillis, final Listener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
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
            if (playMillis > 0) {
                handler.postDelayed(played, playMillis);
            }
        });
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(played);
            listener.onClose();
        });
        dialog.show();
        return dialog;
    }

    public static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public interface Listener {
        void onShow();

        void onClick();

        void onPlayed();

        void onClose();
    }
}
