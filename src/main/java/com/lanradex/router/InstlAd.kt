/*
 * Base for interstitial ads: show() runs the interval and canShow gate and reports whether doShow
 * was reached.
 */
package com.lanradex.router

import android.app.Activity

import com.tencent.mmkv.MMKV

import java.lang.ref.WeakReference

abstract class InstlAd(account: AdAccount, activity: Activity) : BaseAd(account) {

    protected val weakActivity = WeakReference(activity)

    protected abstract fun doShow()

    /**
     * 展示广告
     *
     * 展示广告前需要依次完成以下两项判断：
     * 1. 调用 [canShow] 判断是否展示广告
     * 2. 从 [MMKV.defaultMMKV] 读取上次展示时间，判断距离上一次展示的时间间隔
     */
    fun show(): Boolean {
        val lastShowMillis = MMKV.defaultMMKV().decodeLong(AdProvider.MMKV_KEY_INTERSTITIAL_AD_LAST_SHOW_MILLIS, 0L)
        val effectiveInterval = if (showInterval > 0) showInterval else defaultShowInterval()
        // Example: showInterval 60000 overrides the default; shown 50000 ms ago, 50000 > 60000 is
        // false, so doShow is skipped and false returns.
        return if ((showInterval < 0) || (effectiveInterval >= 0 && canShow() && System.currentTimeMillis() - lastShowMillis > effectiveInterval)) {
            doShow()
            true
        } else {
            false
        }
    }
}
