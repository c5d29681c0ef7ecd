/*
 * Loads an interstitial ad through the SDK's UnifiedInterstitialAD and shows it as soon as it
 * arrives. The same object is both the ad listener and the video media listener. doShow builds and
 * loads a new ad object. The SDK then calls onADReceive, which shows it, and onADOpened records
 * the show time in MMKV and sends an analytics event. Click and close callbacks are forwarded to
 * adStateListener. canShow and the default interval come from the shared AdProviderImpl and its
 * config.
 */
package com.lanradex.ad

import android.app.Activity

import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.lanradex.common.util.Logger
import com.lanradex.router.AdAccount
import com.lanradex.router.AdProvider
import com.lanradex.router.InstlAd

class TencentInstlAdProvider(account: AdAccount, private val adProvider: AdProviderImpl, activity: Activity) : InstlAd(account, activity), UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    /**
     * Replaced by each doShow. It stays null until the first one, and onADReceive, onADClicked and
     * destroy act on the most recently created instance.
     */
    private var interstitialAd: UnifiedInterstitialAD? = null

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // Falls back to 1800000L when getAdConfig() returns null or its instlInterval is null.
        return adProvider.getAdConfig()?.instlInterval ?: 1800000L
    }

    override fun destroy() {
        // Does nothing if doShow has never created an ad.
        interstitialAd?.destroy()
    }

    override fun doShow() {
        // If the weakly held activity is gone, no ad is created and no listener callback follows.
        if (weakActivity.get() == null) {
            return
        }
        // Passing this as the listener routes load results to onADReceive or onNoAD.
        interstitialAd = UnifiedInterstitialAD(weakActivity.get(), account.instlId, this)
        interstitialAd!!.setVideoOption(VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build())
        interstitialAd!!.setVideoPlayPolicy(1)
        // Loading is asynchronous, so the ad is shown later in onADReceive rather than here.
        interstitialAd!!.loadAD()
    }

    override fun onActivityStop() {

    }

    override fun onActivityResume() {

    }

    // UnifiedInterstitialADListener

    override fun onADReceive() {
        Logger.d("AdDebug", "TencentInstlAd onADReceive")
        if (weakActivity.get() == null) {
            return
        }
        // pattern type 2 is a video ad
        if (interstitialAd != null && interstitialAd!!.adPatternType == 2) {
            // The media listener is attached only here, after receipt and before show, so the
            // onVideo callbacks are registered only for this pattern type.
            interstitialAd!!.setMediaListener(this)
        }
        // Shows the ad immediately on receipt, so to callers of doShow, loading and display are a
        // single step.
        interstitialAd?.show()
    }

    override fun onADClicked() {
        Logger.d("AdDebug", "TencentInstlAd onADClicked")
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_CLICK, "tencent_interstitial")
        interstitialAd?.close()
        // Clearing the reference after a click means every later callback on this object sees a
        // null activity, for example in the analytics call in onADOpened.
        weakActivity.clear()
        adStateListener?.onClicked()
    }

    override fun onADClosed() {
        Logger.d("AdDebug", "TencentInstlAd onADClosed")
        adStateListener?.onDismiss()
    }

    override fun onNoAD(adError: AdError?) {
        // A load failure is only logged, so adStateListener receives neither onShow nor onDismiss
        // for this attempt.
        Logger.d("AdDebug", "TencentInstlAd onNoAD\uff1a" + adError?.errorMsg)
    }

    override fun onADExposure() {
        Logger.d("AdDebug", "TencentInstlAd onADExposure")
    }

    override fun onADOpened() {
        Logger.d("AdDebug", "TencentInstlAd onADOpened")
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_SHOW, "tencent_interstitial")
        // The timestamp is written when the ad opens, not when it is received.
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_INTERSTITIAL_AD_LAST_SHOW_MILLIS, System.currentTimeMillis())
        adStateListener?.onShow()
    }

    override fun onADLeftApplication() {
        Logger.d("AdDebug", "TencentInstlAd onADLeftApplication")
    }

    // MediaListener

    override fun onVideoInit() {
        Logger.d("AdDebug", "TencentInstlAd onVideoInit")
    }

    override fun onVideoLoading() {
        Logger.d("AdDebug", "TencentInstlAd onVideoLoading")
    }

    override fun onVideoReady(videoDuration: Long) {
        Logger.d("AdDebug", "TencentInstlAd onVideoReady")
    }

    override fun onVideoStart() {
        Logger.d("AdDebug", "TencentInstlAd onVideoStart")
    }

    override fun onVideoPause() {
        Logger.d("AdDebug", "TencentInstlAd onVideoPause")
    }

    override fun onVideoComplete() {
        Logger.d("AdDebug", "TencentInstlAd onVideoComplete")
    }

    override fun onVideoError(adError: AdError?) {
        Logger.d("AdDebug", "TencentInstlAd onVideoError\uff1a" + adError?.errorMsg)
    }

    override fun onVideoPageOpen() {
        Logger.d("AdDebug", "TencentInstlAd onVideoPageOpen")
    }

    override fun onVideoPageClose() {
        Logger.d("AdDebug", "TencentInstlAd onVideoPageClose")
    }

    override fun onVideoCached() {
        Logger.d("AdDebug", "TencentInstlAd onVideoCached")
    }
}
