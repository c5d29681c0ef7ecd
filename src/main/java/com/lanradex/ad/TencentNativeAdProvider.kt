/*
 * Loads one native express ad into a caller-supplied container and reports the outcome to listener
 * and adStateListener. doLoad destroys the previous view and starts an asynchronous load.
 * onADLoaded places the first returned view in the container and calls render. onRenderSuccess
 * then stores the show time in MMKV and signals both load and show. A missing activity, onNoAD, a
 * null or empty list and onRenderFail each end in listener.onFail.
 */
package com.lanradex.ad

import android.app.Activity
import android.view.ViewGroup

import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.lanradex.common.util.Logger
import com.lanradex.router.AdAccount
import com.lanradex.router.AdProvider
import com.lanradex.router.NativeAd

class TencentNativeAdProvider(account: AdAccount, private val adProvider: AdProviderImpl, activity: Activity, container: ViewGroup, width: Int, eventName: String) : NativeAd(account, activity, container, width, eventName), NativeExpressAD.NativeExpressADListener {

    /**
     * Holds the single view this provider owns. It is destroyed before being replaced and in
     * destroy.
     */
    private var adView: NativeExpressADView? = null

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // Falls back to 0L when the config or its nativeInterval is null.
        return adProvider.getAdConfig()?.nativeInterval ?: 0L
    }

    override fun destroy() {
        adView?.destroy()
    }

    override fun doLoad() {
        // The previous view is destroyed at the start of every load, before the activity check.
        adView?.destroy()
        if (weakActivity.get() == null) {
            listener?.onFail()
            return
        }
        // full width, automatic height
        val nativeExpressAD = NativeExpressAD(weakActivity.get(), ADSize(-1, -2), account.nativeId, this)
        nativeExpressAD.setVideoOption(VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build())
        nativeExpressAD.setVideoPlayPolicy(1)
        // Requests one ad, and onADLoaded uses only the first entry.
        nativeExpressAD.loadAD(1)
    }

    override fun onActivityStop() {

    }

    override fun onActivityResume() {

    }

    // NativeExpressADListener

    override fun onNoAD(adError: AdError?) {
        Logger.d("AdDebug", "TencentNativeAd onNoAD: " + adError?.errorCode + ", " + adError?.errorMsg)
        listener?.onFail()
    }

    override fun onRenderSuccess(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onRenderSuccess")
        // The show time is recorded only after a successful render, and listener.onLoad fires here
        // rather than in onADLoaded.
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_NATIVE_AD_LAST_SHOW_MILLIS, System.currentTimeMillis())
        listener?.onLoad()
        adStateListener?.onShow()
    }

    override fun onADLoaded(list: MutableList<NativeExpressADView>?) {
        Logger.d("AdDebug", "TencentNativeAd onADLoaded, size: " + list?.size)
        // True only for a non-null, non-empty list. For a null list, null == false is false, so it
        // falls through to onFail just as an empty list does.
        if (list?.isEmpty() == false) {
            adView?.destroy()
            MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_SHOW, eventName)
            adView = if (list.isEmpty()) null else list[0]
            if (adView != null) {
                if (container.childCount > 0) {
                    // Clears the container so that it holds only this ad's view.
                    container.removeAllViews()
                }
                // An exception from addView or render is caught and dropped, with no listener call
                // from this path.
                try {
                    container.addView(adView)
                    adView!!.render()
                } catch (e: Exception) {
                }
            }
            // Returning here keeps a delivered ad from also reaching the onFail call below.
            return
        }
        listener?.onFail()
    }

    override fun onADOpenOverlay(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onADOpenOverlay")
    }

    override fun onADExposure(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onADExposure")
    }

    override fun onADClicked(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onADClicked")
        // A click notifies listener first, then analytics, then adStateListener.
        listener?.onClicked()
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_CLICK, eventName)
        adStateListener?.onClicked()
    }

    override fun onADLeftApplication(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onADLeftApplication")
    }

    override fun onADCloseOverlay(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onADCloseOverlay")
    }

    override fun onADClosed(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onADClosed")
        listener?.onClosed()
        adStateListener?.onDismiss()
    }

    override fun onRenderFail(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onRenderFail")
        listener?.onFail()
    }
}
