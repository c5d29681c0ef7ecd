/*
 * Base for splash ads: show() stores the caller's callback and either ends at once through
 * handleCallback when the interval or canShow gate blocks, or marks showRequested and lets the
 * subclass fetch the ad via requestAd.
 */
package com.lanradex.router

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper

import com.tencent.mmkv.MMKV
import com.lanradex.common.util.Logger

import java.lang.ref.WeakReference

abstract class SplashAd(
    account: AdAccount,
    protected val activity: Activity,
    protected val container: ViewGroup,
    protected val height: Int
) : BaseAd(account) {

    protected val handler = Handler(Looper.getMainLooper())
    protected val weakActivity = WeakReference(activity)
    private var callback: () -> Unit = {}
    protected var isHandled = false
        private set
    protected var showRequested = false
        private set

    @CallSuper
    open fun handleCallback() {
        container.visibility = View.INVISIBLE
        // Removing every pending message with a null token cancels any timers subclasses posted on
        // this handler.
        handler.removeCallbacksAndMessages(null)
        if (!isHandled) {
            callback.invoke()
        }
        // Once set, later handleCallback calls, including those after another show(), never invoke
        // the callback again.
        isHandled = true
    }

    protected abstract fun requestAd()

    fun show(callback: () -> Unit) {
        this.callback = callback
        val lastShowMillis = MMKV.defaultMMKV().decodeLong(AdProvider.MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS)
        val effectiveInterval = if (showInterval > 0) showInterval else defaultShowInterval()
        val message = if ((showInterval >= 0) && ((effectiveInterval < 0) || !canShow() || System.currentTimeMillis() - lastShowMillis <= effectiveInterval)) {
            handleCallback()
            "SplashAd未达到显示要求"
        } else {
            showRequested = true
            requestAd()
            "SplashAd开始请求广告"
        }
        Logger.d("AdDebug", message)
    }
}
