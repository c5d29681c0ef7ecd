/*
 * Loads one ByteDance express banner as wide as the screen and puts it into the container once
 * rendered. doLoad requests the ad. onNativeExpressAdLoad keeps the first ad, registers this
 * object for its callbacks and starts rendering, and onRenderSuccess swaps the rendered view into
 * the container. Every load, render or SDK error sets loadFail, which isLoadFailed reports and the
 * next doLoad clears. Each real display writes the current time to MMKV under the last-banner key.
 */
package com.lanradex.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.lanradex.common.util.Logger
import com.lanradex.common.util.UiUtils
import com.lanradex.router.AdAccount
import com.lanradex.router.AdProvider
import com.lanradex.router.BannerAd

import kotlin.math.roundToInt

/**
 * Express banner ad: loads one banner, renders it and puts its view into the container.
 */
internal class ByteDanceBannerAdProvider(account: AdAccount,
                                         private val adProvider: AdProviderImpl,
                                         activity: Activity,
                                         container: ViewGroup,
                                         eventName: String) : BannerAd(account, activity, container, eventName),
        TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

    private val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    private var ad: TTNativeExpressAd? = null
    private var loadFail = false

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // Without a remote config the interval falls back to 90 * 1000 = 90,000 ms, which is 90
        // seconds.
        return adProvider.getAdConfig()?.bannerInterval ?: 90 * 1000L
    }

    override fun destroy() {
        ad?.destroy()
    }

    override fun doLoad() {
        // With the activity gone nothing is requested and loadFail keeps its earlier value.
        val activity = weakActivity.get() ?: return
        loadFail = false
        // Full display width with a 6.4:1 ratio, as for the Tencent banner.
        val widthDp = UiUtils.px2dp(UiUtils.getDisplayScreenWidth()).toFloat()
        val adSlot = AdSlot.Builder()
                .setCodeId(account.bannerId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, widthDp / 6.4f)
                .build()
        // The show event is counted here, when the request goes out, whether or not an ad arrives.
        MobclickAgent.onEvent(activity, AdProvider.UMENG_EVENT_KEY_AD_SHOW, eventName)
        mTTAdNative.loadBannerExpressAd(adSlot, this)
    }

    override fun isLoadFailed(): Boolean {
        return loadFail
    }

    override fun onActivityResume() {

    }

    override fun onActivityStop() {

    }

    // NativeExpressAdListener

    override fun onError(code: Int, message: String?) {
        Logger.d("AdDebug", "ByteDanceBannerAd onError: $code, $message")
        loadFail = true
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        Logger.d("AdDebug", "ByteDanceBannerAd onNativeExpressAdLoad, size: ${ads?.size}")
        // An empty result or a finished activity counts as a failure, so isLoadFailed turns true
        // and any ad already held is left in place.
        if (ads.isNullOrEmpty() || weakActivity.get() == null) {
            loadFail = true
            return
        }
        // The old banner is released first, so the container holds only the new one.
        ad?.destroy()
        ad = ads[0]
        // Set before render so that the render result arrives at onRenderSuccess or onRenderFail
        // here.
        ad!!.setExpressInteractionListener(this)
        ad!!.render()
    }

    // ExpressAdInteractionListener

    override fun onAdClicked(view: View?, type: Int) {
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_CLICK, eventName)
        adStateListener?.onClicked()
    }

    override fun onAdShow(view: View?, type: Int) {
        Logger.d("AdDebug", "ByteDanceBannerAd onAdShow")
        // This timestamp is written only here, when the banner is really shown, not on load or
        // render.
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_LAST_BANNER_AD_SHOWING_MILLIS, System.currentTimeMillis())
        adStateListener?.onShow()
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        Logger.d("AdDebug", "ByteDanceBannerAd onRenderFail: $code, $msg")
        loadFail = true
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        Logger.d("AdDebug", "ByteDanceBannerAd onRenderSuccess")
        if (weakActivity.get() == null) {
            return
        }
        // Uses the held ad's view rather than the callback's view argument; with no ad held,
        // nothing is placed.
        val adView = ad?.expressAdView ?: return
        val screenWidth = UiUtils.getDisplayScreenWidth()
        container.removeAllViews()
        // Width is in pixels here; on a 1080 px screen the height is 1080 / 6.4 = 168.75, rounded
        // to 169.
        container.addView(adView, FrameLayout.LayoutParams(screenWidth, (screenWidth / 6.4f).roundToInt()))
    }
}
