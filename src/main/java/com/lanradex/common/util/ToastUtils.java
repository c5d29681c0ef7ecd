/*
 * Every toast is made and shown on the main thread. A call already on that thread shows the toast
 * directly, while any other thread posts the work to the main looper. The resource variant
 * resolves the text first, on the calling thread, and then takes the same path.
 */
package com.lanradex.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.lanradex.common.base.AppHolder;

/**
 * Short toasts from any thread, shown with the application context.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows nothing for a null or empty message.
     */
    public static void showShort(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // A toast needs a looper thread to show; the main one is used so worker threads need none
        // of their own.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showShort(@StringRes int resId) {
        showShort(getContext().getString(resId));
    }

    private static Context getContext() {
        return AppHolder.getInstance().getApplication();
    }
}
