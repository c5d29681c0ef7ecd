/*
 * Base for banner ads: load() applies the interval and canShow gate, then passes the request to
 * the subclass through doLoad.
 */
package com.lanradex.router

import android.app.Activity
import android.view.ViewGroup

import com.tencent.mmkv.MMKV

import java.lang.ref.WeakReference

abstract class BannerAd(
    account: AdAccount,
    activity: Activity,
    protected val container: ViewGroup,
    protected val eventName: String
) : BaseAd(account) {

    protected val weakActivity = WeakReference(activity)

    abstract fun doLoad()

    fun isShowing(): Boolean {
        // Counts as showing once anything sits in the container.
        return container.childCount > 0
    }

    abstract fun isLoadFailed(): Boolean

    /**
     * 加载广告
     *
     * 加载广告前需要依次完成以下两项判断：
     * 1. 调用 [canShow] 判断是否展示广告
     * 2. 从 [MMKV.defaultMMKV] 读取上次展示时间，判断距离上一次展示的时间间隔
     */
    fun load() {
        val lastShowMillis = MMKV.defaultMMKV().decodeLong(AdProvider.MMKV_KEY_LAST_BANNER_AD_SHOWING_MILLIS)
        val effectiveInterval = if (showInterval > 0) showInterval else defaultShowInterval()
        // A negative showInterval skips every check. Example: showInterval 0, default 30000, last
        // shown 10000 ms ago gives 10000 > 30000 false, so nothing loads.
        if ((showInterval < 0) || (effectiveInterval >= 0 && canShow() && System.currentTimeMillis() - lastShowMillis > effectiveInterval)) {
            doLoad()
        }
    }

}
