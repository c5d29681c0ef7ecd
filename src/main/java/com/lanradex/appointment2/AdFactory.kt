/*
 * Creates ads through the application's AdProvider. Every factory method returns null, or reports
 * false, when there is no provider or it is not yet initialized. Each created ad gets the caller's
 * showInterval. Only the banner is loaded here; the interstitial, native and splash ads come back
 * unloaded. showRewardVideo reduces the reward-video callback to a single abort flag and decides
 * for itself whether to load.
 */
package com.lanradex.appointment2

import android.app.Activity
import android.view.ViewGroup

import com.lanradex.appointment2.ui.dialog.AlertDialogBuilder
import com.lanradex.appointment2.ui.dialog.LoadingDialog
import com.lanradex.router.BannerAd
import com.lanradex.router.InstlAd
import com.lanradex.router.NativeAd
import com.lanradex.router.RewardVideoAd
import com.lanradex.router.SplashAd

object AdFactory {

    fun createBannerAd(activity: Activity, container: ViewGroup, eventName: String, showInterval: Long): BannerAd? {
        val adProvider = MyApplication.getInstance().adProvider
        // takeIf gives null for an uninitialized provider, so the whole safe-call chain yields
        // null and no ad is built.
        return adProvider?.takeIf {
            it.isInitialized()
        }?.createBannerAd(activity, container, eventName)?.apply {
            this.showInterval = showInterval
            // The banner starts loading as soon as it is created.
            this.load()
        }
    }

    fun createInterstitialAd(activity: Activity, showInterval: Long): InstlAd? {
        val adProvider = MyApplication.getInstance().adProvider
        return adProvider?.takeIf {
            it.isInitialized()
        }?.createInstlAd(activity)?.apply {
            this.showInterval = showInterval
        }
    }

    fun createNativeAd(activity: Activity, eventName: String, container: ViewGroup, width: Int, showInterval: Long): NativeAd? {
        val adProvider = MyApplication.getInstance().adProvider
        return adProvider?.takeIf {
            it.isInitialized()
        }?.createNativeAd(activity, container, width, eventName)?.also {
            it.showInterval = showInterval
        }

    }

    fun createSplashAd(activity: Activity, container: ViewGroup, height: Int, showInterval: Long): SplashAd? {
        val adProvider = MyApplication.getInstance().adProvider
        return adProvider?.takeIf {
            it.isInitialized()
        }?.createSplashAd(activity, container, height)?.also {
            it.showInterval = showInterval
        }
    }

    fun showRewardVideo(activity: Activity, msgWhenAbort: String, showInterval: Long, callback: (abort: Boolean) -> Unit) {
        val adProvider = MyApplication.getInstance().adProvider
        val ad = adProvider?.takeIf {
            it.isInitialized()
        }?.createRewardVideoAd(activity, LoadingDialog(activity), "show_video", object : RewardVideoAd.Callback {
            override fun onAbort() {
                // Shows a non-cancelable message with a single button that has no listener, then
                // reports abort = true.
                AlertDialogBuilder(activity).setMessage(msgWhenAbort).setCancelable(false).setPositiveButton("知道了", null).show()
                callback(true)
            }

            override fun onFinish() {
                callback(false)
            }

            // A failed load reports false, the same as a finished video, so the caller cannot tell
            // these two cases apart.
            override fun onLoadFail() {
                callback(false)
            }

        })?.apply {
            this.showInterval = showInterval
        }
        // The ad loads only when it exists, the application allows ads and needShow() agrees. In
        // every other case callback(false) runs right away, before this method returns.
        if (ad != null && MyApplication.getInstance().canAdShow() && ad.needShow()) {
            ad.loadAd()
        } else {
            callback(false)
        }
    }
}
