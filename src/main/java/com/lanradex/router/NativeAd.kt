/*
 * Base for native ads: load() runs the same interval and canShow gate as the other ad types but,
 * when blocked, reports through Listener.onClosed instead of staying silent.
 */
package com.lanradex.router

import android.app.Activity
import android.view.ViewGroup

import com.tencent.mmkv.MMKV

import java.lang.ref.WeakReference

abstract class NativeAd(
    account: AdAccount,
    activity: Activity,
    protected val container: ViewGroup,
    protected val width: Int,
    protected val eventName: String
) : BaseAd(account) {

    protected val weakActivity = WeakReference(activity)
    var listener: Listener? = null

    protected abstract fun doLoad()

    /**
     * 加载广告
     *
     * 加载广告前需要依次完成以下两项判断：
     * 1. 调用 [canShow] 判断是否展示广告
     * 2. 从 [MMKV.defaultMMKV] 读取上次展示时间，判断距离上一次展示的时间间隔
     */
    fun load() {
        val lastShowMillis = MMKV.defaultMMKV().decodeLong(AdProvider.MMKV_KEY_NATIVE_AD_LAST_SHOW_MILLIS)
        val effectiveInterval = if (showInterval > 0) showInterval else defaultShowInterval()
        // Negated form of the gate: blocked when the effective interval is negative, canShow is
        // false or too little time passed, unless showInterval itself is negative.
        if ((showInterval >= 0) && ((effectiveInterval < 0) || !canShow() || System.currentTimeMillis() - lastShowMillis <= effectiveInterval)) {
            listener?.onClosed()
        } else {
            doLoad()
        }
    }

    interface Listener {
        fun onClosed()
        fun onLoad()
        fun onFail()
        fun onClicked()
    }
}
