/*
 * Shows a ByteDance express interstitial over the activity. doShow requests one ad,
 * onNativeExpressAdLoad keeps it and starts rendering, and onRenderSuccess displays it. Render
 * failures are only logged, so neither state nor listener sees them. On display the time is stored
 * in MMKV under the interstitial key and an analytics show event is sent. Clicks and dismissal are
 * passed on to adStateListener.
 */
package com.lanradex.ad

import android.app.Activity
import android.view.View

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.lanradex.common.util.Logger
import com.lanradex.router.AdAccount
import com.lanradex.router.AdProvider
import com.lanradex.router.InstlAd

/**
 * Express interstitial ad: loaded on show, rendered, then shown over the activity once rendered.
 */
internal class ByteDanceInstlAdProvider(account: AdAccount,
                                        private val adProvider: AdProviderImpl,
                                        activity: Activity) : InstlAd(account, activity),
        TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener {

    private val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    private var ad: TTNativeExpressAd? = null

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // The default is 1,800,000 ms, which is 30 minutes, when no remote config is present.
        return adProvider.getAdConfig()?.instlInterval ?: 1800000L
    }

    override fun destroy() {
        ad?.destroy()
    }

    override fun doShow() {
        if (weakActivity.get() == null) {
            return
        }
        // Requests a 300 by 300 express view whatever the screen size.
        val adSlot = AdSlot.Builder()
                .setCodeId(account.instlId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300f, 300f)
                .build()
        // Loading is asynchronous. The ad is shown later, from onRenderSuccess.
        mTTAdNative.loadInteractionExpressAd(adSlot, this)
    }

    override fun onActivityStop() {

    }

    override fun onActivityResume() {

    }

    // NativeExpressAdListener

    /**
     * A no-fill is only logged. adStateListener gets no callback for it.
     */
    override fun onError(code: Int, message: String?) {
        Logger.d("AdDebug", "ByteDanceInstlAd onError: $code, $message")
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        Logger.d("AdDebug", "ByteDanceInstlAd onNativeExpressAdLoad, size: ${ads?.size}")
        // An empty result or a finished activity ends the flow silently; any ad held from before
        // is kept.
        if (ads.isNullOrEmpty() || weakActivity.get() == null) {
            return
        }
        // The earlier ad is destroyed before the reference is replaced, so only one ad is held at
        // a time.
        ad?.destroy()
        ad = ads[0]
        // Set before render so that the render result arrives at onRenderSuccess or onRenderFail.
        ad!!.setExpressInteractionListener(this)
        ad!!.render()
    }

    // AdInteractionListener

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        Logger.d("AdDebug", "ByteDanceInstlAd onRenderSuccess")
        // The activity can go away between the load and this callback; the ad is then dropped.
        val activity = weakActivity.get() ?: return
        ad?.showInteractionExpressAd(activity)
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        Logger.d("AdDebug", "ByteDanceInstlAd onRenderFail: $code, $msg")
    }

    override fun onAdShow(view: View?, type: Int) {
        Logger.d("AdDebug", "ByteDanceInstlAd onAdShow")
        // Unlike the banner and native ads, the event label is a fixed string, not an event name
        // from the caller.
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_SHOW, "bytedance_interstitial")
        // Written only on actual display, not when the ad loads or renders.
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_INTERSTITIAL_AD_LAST_SHOW_MILLIS, System.currentTimeMillis())
        adStateListener?.onShow()
    }

    override fun onAdClicked(view: View?, type: Int) {
        Logger.d("AdDebug", "ByteDanceInstlAd onAdClicked")
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_CLICK, "bytedance_interstitial")
        adStateListener?.onClicked()
    }

    override fun onAdDismiss() {
        Logger.d("AdDebug", "ByteDanceInstlAd onAdDismiss")
        adStateListener?.onDismiss()
    }
}
