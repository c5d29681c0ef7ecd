package com.lanradex.router

/**
 * Set through BaseAd.adStateListener, which is nullable, so an ad can run with no listener.
 */
interface AdStateListener {
    /**
     * 广告展示
     */
    fun onShow()

    /**
     * 广告点击
     */
    fun onClicked()

    /**
     * 点击跳过, 或者广告关闭
     */
    fun onDismiss()
}
