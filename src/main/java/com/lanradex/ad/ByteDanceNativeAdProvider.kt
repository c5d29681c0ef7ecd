/*
 * Loads one ByteDance native express ad at a width the caller gives and places its rendered view
 * in the container. doLoad releases any held ad and requests a new one. onNativeExpressAdLoad
 * keeps the first result and starts rendering, and onRenderSuccess fills the container and calls
 * listener.onLoad. Every failure path ends in listener.onFail: a missing activity, an SDK error,
 * an empty result, a render failure or a missing view. Display goes to adStateListener, and clicks
 * go to both listeners.
 */
package com.lanradex.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.lanradex.common.util.Logger
import com.lanradex.router.AdAccount
import com.lanradex.router.AdProvider
import com.lanradex.router.NativeAd

/**
 * Native express ad that renders into the given container and reports load, fail and click to
 * listener.
 */
internal class ByteDanceNativeAdProvider(account: AdAccount,
                                         private val adProvider: AdProviderImpl,
                                         activity: Activity,
                                         container: ViewGroup,
                                         width: Int,
                                         eventName: String) : NativeAd(account, activity, container, width, eventName),
        TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

    private val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    private var ad: TTNativeExpressAd? = null

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        return adProvider.getAdConfig()?.nativeInterval ?: 0L
    }

    override fun destroy() {
        ad?.destroy()
    }

    override fun doLoad() {
        // The held ad is released even when the activity is gone and no new request follows.
        ad?.destroy()
        if (weakActivity.get() == null) {
            // listener learns of the skipped load at once, with no SDK call.
            listener?.onFail()
            return
        }
        // Given width in dp, automatic height.
        val adSlot = AdSlot.Builder()
                .setCodeId(account.nativeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width.toFloat(), 0f)
                .build()
        mTTAdNative.loadNativeExpressAd(adSlot, this)
    }

    override fun onActivityStop() {

    }

    override fun onActivityResume() {

    }

    // NativeExpressAdListener

    override fun onError(code: Int, message: String?) {
        Logger.d("AdDebug", "ByteDanceNativeAd onError: $code, $message")
        listener?.onFail()
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        Logger.d("AdDebug", "ByteDanceNativeAd onNativeExpressAdLoad, size: ${ads?.size}")
        if (ads.isNullOrEmpty()) {
            listener?.onFail()
            return
        }
        // The show event is counted once an ad arrives, before it is rendered or seen.
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_SHOW, eventName)
        // The old ad was already destroyed in doLoad, so it is only replaced here.
        ad = ads[0]
        ad!!.setExpressInteractionListener(this)
        ad!!.render()
    }

    // ExpressAdInteractionListener

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        Logger.d("AdDebug", "ByteDanceNativeAd onRenderSuccess")
        // The view comes from the held ad; the callback's view argument is not used.
        val adView = ad?.expressAdView
        if (adView == null) {
            listener?.onFail()
            return
        }
        // Clearing the container first ensures it holds only the new ad view.
        container.removeAllViews()
        container.addView(adView)
        // The native timestamp is stored when the view is placed, not in onAdShow.
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_NATIVE_AD_LAST_SHOW_MILLIS, System.currentTimeMillis())
        listener?.onLoad()
    }

    /**
     * A render failure is reported as a failed load.
     */
    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        Logger.d("AdDebug", "ByteDanceNativeAd onRenderFail: $code, $msg")
        listener?.onFail()
    }

    override fun onAdShow(view: View?, type: Int) {
        Logger.d("AdDebug", "ByteDanceNativeAd onAdShow")
        // Display goes only to adStateListener; listener is told through onLoad instead.
        adStateListener?.onShow()
    }

    override fun onAdClicked(view: View?, type: Int) {
        Logger.d("AdDebug", "ByteDanceNativeAd onAdClicked")
        // A click reaches listener first, then analytics, then adStateListener.
        listener?.onClicked()
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_CLICK, eventName)
        adStateListener?.onClicked()
    }
}
