/*
 * Shows a Tencent unified banner in the container, sized to the screen width, and tracks whether
 * the last load failed. doLoad destroys and removes any previous banner before creating, adding
 * and loading a new one, so the container holds at most one banner view from this object.
 * onADReceive clears the failure flag and stores the current time in MMKV, and onNoAD sets the
 * flag. onADClosed removes the view and writes the time under the same key.
 */
package com.lanradex.ad

import android.app.Activity
import android.graphics.Point
import android.view.ViewGroup
import android.widget.FrameLayout

import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.lanradex.common.util.Logger
import com.lanradex.router.AdAccount
import com.lanradex.router.AdProvider
import com.lanradex.router.BannerAd

import kotlin.math.roundToInt

internal class TencentBannerAdProvider(account: AdAccount,
                                       private val adProvider: AdProviderImpl,
                                       activity: Activity,
                                       container: ViewGroup,
                                       eventName: String) : BannerAd(account, activity, container, eventName),
        UnifiedBannerADListener {
    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // When the config gives no bannerInterval, the default is 90 * 1000 = 90,000 ms, or 90
        // seconds.
        return adProvider.getAdConfig()?.bannerInterval ?: 90 * 1000L
    }

    override fun destroy() {
        bannerView?.destroy()
    }

    override fun doLoad() {
        if (weakActivity.get() == null) {
            return
        }
        // The old banner is destroyed and removed before a new one is built, so repeated loads do
        // not stack views in the container.
        bannerView?.destroy()
        container.removeView(bannerView)
        bannerView = UnifiedBannerView(weakActivity.get(), account.bannerId, this)

        // The show event is sent when loading starts, not when a banner is received.
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_SHOW, eventName)

        /*
         *  设置广告轮播时间，单位为s
         */
        bannerView!!.setRefresh(45)
        container.addView(bannerView, unifiedBannerLayoutParams)
        /* 发起广告请求 */
        bannerView!!.loadAD()
    }

    override fun isLoadFailed(): Boolean {
        return loadFail
    }

    override fun onADClicked() {
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_CLICK, eventName)
        adStateListener?.onClicked()
    }

    override fun onADCloseOverlay() {
        Logger.d("AdDebug", "TencentBannerAd onADCloseOverlay")
    }

    override fun onADClosed() {
        if (bannerView != null) {
            // The banner is removed from the container. The reference is kept, and the next doLoad
            // destroys it.
            container.removeView(bannerView)
        }

        /*
         * 广告已关闭
         */
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_LAST_BANNER_AD_SHOWING_MILLIS, System.currentTimeMillis())
        adStateListener?.onDismiss()
    }

    override fun onADExposure() {
        Logger.d("AdDebug", "TencentBannerAd onADExposure")
    }

    override fun onADLeftApplication() {

    }

    override fun onADOpenOverlay() {
        Logger.d("AdDebug", "TencentBannerAd onADOpenOverlay")
    }

    override fun onADReceive() {
        Logger.d("AdDebug", "TencentBannerAd onADReceive")
        loadFail = false
        // The same key is also written in onADClosed, so it holds the time of the latest receive
        // or close.
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_LAST_BANNER_AD_SHOWING_MILLIS, System.currentTimeMillis())
        adStateListener?.onShow()
    }

    override fun onActivityResume() {

    }

    override fun onActivityStop() {

    }

    override fun onNoAD(adError: AdError?) {
        Logger.d("AdDebug", "TencentBannerAd onNoAD：${adError?.errorMsg}")
        // isLoadFailed reports this flag until a banner is received.
        loadFail = true
    }

    /**
     * bannerView is replaced on each doLoad and released in destroy.
     */
    private var bannerView: UnifiedBannerView? = null
    private var loadFail = false
    private val unifiedBannerLayoutParams: FrameLayout.LayoutParams
        get() {
            val size = Point()
            weakActivity.get()!!.windowManager.defaultDisplay.getSize(size)
            return FrameLayout.LayoutParams(size.x,
                    (size.x / 6.4f).roundToInt())
        }
}
