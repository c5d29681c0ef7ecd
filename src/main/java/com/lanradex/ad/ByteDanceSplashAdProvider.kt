/*
 * Requests a ByteDance splash ad into the given container and hands control back through
 * handleCallback when the ad is skipped, runs out, fails or times out. requestAd asks the SDK with
 * a 5000 ms load timeout. onSplashAdLoad adds the returned splash view to the container and
 * registers this object for interaction events. onAdShow records the show in the shared provider,
 * in analytics and in the MMKV last-show timestamp. onActivityStop and onActivityResume work as a
 * pair: if the activity stops after a show was requested, the next resume calls handleCallback.
 */
package com.lanradex.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.lanradex.common.util.Logger
import com.lanradex.common.util.UiUtils
import com.lanradex.router.AdAccount
import com.lanradex.router.AdProvider
import com.lanradex.router.SplashAd

internal class ByteDanceSplashAdProvider(account: AdAccount,
                                         private val adProvider: AdProviderImpl,
                                         activity: Activity,
                                         container: ViewGroup,
                                         height: Int) : SplashAd(account, activity, container, height),
        TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // splashInterval is used as it is. When it is missing, the default is 2 * 60 * 1000 =
        // 120,000 ms, or 2 minutes.
        return adProvider.getAdConfig()?.splashInterval ?: 2 * 60 * 1000L
    }

    override fun destroy() {
    }

    override fun onActivityResume() {
        // The flag is set in onActivityStop once a show has been requested. Returning to the
        // activity then moves on through handleCallback without waiting for an SDK callback.
        if (mForceGoMain) {
            handleCallback()
        }
        Logger.d("AdDebug", "ByteDanceSplashAd onActivityResume, mForceGoMain = $mForceGoMain")
    }

    override fun onActivityStop() {
        if (showRequested) {
            mForceGoMain = true
        }
        Logger.d("AdDebug", "ByteDanceSplashAd onActivityStop, showRequested = $showRequested, mForceGoMain = $mForceGoMain")
    }

    override fun onAdClicked(view: View?, type: Int) {
        MobclickAgent.onEvent(activity.applicationContext, AdProvider.UMENG_EVENT_KEY_AD_CLICK, "bytedance_splash")
        adStateListener?.onClicked()
    }

    override fun onAdShow(view: View?, type: Int) {
        Logger.d("AdDebug", "ByteDanceSplashAd onAdShow")
        adProvider.setSplashAdShown(true)
        MobclickAgent.onEvent(activity, AdProvider.UMENG_EVENT_KEY_AD_SHOW, "bytedance_splash")
        // The last-show time is stored in epoch milliseconds under a key shared through
        // AdProvider.
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS, System.currentTimeMillis())
        adStateListener?.onShow()
    }

    override fun onAdSkip() {
        Logger.d("AdDebug", "ByteDanceSplashAd onAdSkip")
        handleCallback()
    }

    override fun onAdTimeOver() {
        Logger.d("AdDebug", "ByteDanceSplashAd onAdTimeOver")
        handleCallback()
        // Only the time-over path also notifies adStateListener.onDismiss. Skip, error and timeout
        // call handleCallback alone.
        adStateListener?.onDismiss()
    }

    override fun onError(code: Int, message: String?) {
        Logger.d("AdDebug", "ByteDanceSplashAd onError: $code, $message")
        handleCallback()
    }

    override fun onSplashAdLoad(ad: TTSplashAd?) {
        // A null ad is ignored: no view is added and handleCallback is not called here.
        if (ad == null) {
            return
        }
        Logger.d("AdDebug", "ByteDanceSplashAd onSplashAdLoad, ad = $ad, container = $container, type = ${ad.interactionType}")
        container.addView(ad.splashView)
        ad.setSplashInteractionListener(this)
    }

    override fun onTimeout() {
        Logger.d("AdDebug", "ByteDanceSplashAd onTimeout")
        handleCallback()
    }

    override fun requestAd() {
        if (weakActivity.get() == null) {
            Logger.d("AdDebug", "ByteDanceSplashAd weakActivity == null")
            handleCallback()
            return
        }
        // The accepted image size is the screen width and the height passed to the constructor,
        // both converted from px to dp.
        val adSlot = AdSlot.Builder() //传入广告位ID
                .setCodeId(account.splashId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(UiUtils.px2dp(UiUtils.getDisplayScreenWidth()),
                        UiUtils.px2dp(height))
                .build()
        // The third argument is the load timeout in milliseconds. Exceeding it ends in onTimeout,
        // which calls handleCallback.
        mTTAdNative.loadSplashAd(adSlot, this, 5000)
    }

    private val mTTAdNative: TTAdNative

    private var mForceGoMain = false

    init {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity)
    }
}
