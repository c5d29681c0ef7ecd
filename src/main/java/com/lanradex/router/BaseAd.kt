/*
 * Shared state for every ad type: the account, the interval override read by each subclass's gate,
 * an optional listener and lifecycle hooks subclasses implement.
 */
package com.lanradex.router

/**
 * 广告基础类
 */
abstract class BaseAd(protected val account: AdAccount) {

    /**
     * 最小展示间隔，> 0 时覆盖默认间隔，< 0 时不受间隔限制.
     * Unit：millis
     */
    var showInterval: Long = 0

    var adStateListener: AdStateListener? = null

    /**
     * 未设置 showInterval 时采用此间隔
     */
    protected abstract fun defaultShowInterval(): Long

    /**
     * 某个广告是否能展示
     */
    abstract fun canShow(): Boolean

    abstract fun onActivityResume()

    abstract fun onActivityStop()

    abstract fun destroy()
}
