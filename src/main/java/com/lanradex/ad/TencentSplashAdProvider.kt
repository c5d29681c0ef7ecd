/*
 * Shows a Tencent splash ad inside the given container and turns the SDK's listener callbacks into
 * the base class's handleCallback and adStateListener calls. requestAd starts fetch-and-show and
 * arms a 5-second timeout. onADLoaded cancels that timeout, marks the provider as having shown a
 * splash, logs a Umeng show event and stores the show time in MMKV. onNoAD, onADDismissed and the
 * timeout each finish through handleCallback. canJump links the flow to the host activity:
 * onActivityStop clears it, and a resume while it is set ends the flow.
 */
package com.lanradex.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.lanradex.common.util.Logger
import com.lanradex.router.AdAccount
import com.lanradex.router.AdProvider
import com.lanradex.router.SplashAd

import kotlin.math.roundToInt

class TencentSplashAdProvider(
        account: AdAccount,
        private val adProvider: AdProviderImpl,
        activity: Activity,
        container: ViewGroup,
        height: Int
) : SplashAd(account, activity, container, height), SplashADListener {

    private val skipView: TextView
    private val adContainer: FrameLayout
    private val ad: SplashAD
    private val timeoutRunnable: Runnable

    /**
     * Starts false. The first onActivityResume only sets it. onActivityStop clears it again, so a
     * resume that follows a stop never ends the flow; only a second resume with no stop in between
     * does.
     */
    private var canJump = false

    init {
        // Because container is passed as the root, the layout is attached to container and the
        // container itself is returned, so both lookups search the whole container.
        val view = View.inflate(activity, R.layout.splash_ad_container, container)
        skipView = view.findViewById(R.id.skipView)
        adContainer = view.findViewById(R.id.adContainer)
        // The SDK gets skipView and this listener, and onADTick later writes the countdown text
        // into that same skipView.
        ad = SplashAD(activity, skipView, account.splashId, this, 0)
        // Posted by requestAd. If it fires, the flow ends even though the SDK never called back.
        timeoutRunnable = Runnable {
            Logger.d("AdDebug", "TencentSplashAd 加载超时")
            handleCallback()
        }
    }

    /**
     * Called from onActivityResume only when canJump is already true, so from there it goes
     * straight to handleCallback.
     */
    private fun next() {
        if (canJump) {
            handleCallback()
        } else {
            canJump = true
        }
    }

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // The value is 120000 ms, two minutes, when getAdConfig() returns null or its
        // splashInterval is null.
        return adProvider.getAdConfig()?.splashInterval ?: 120000L
    }

    override fun destroy() {

    }

    override fun onADClicked() {
        Logger.d("AdDebug", "TencentSplashAd onADClicked")
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_CLICK, "tencent_splash")
        adStateListener?.onClicked()
    }

    override fun onADDismissed() {
        Logger.d("AdDebug", "TencentSplashAd onADDismissed")
        // The base class is notified before the listener hears onDismiss.
        handleCallback()
        adStateListener?.onDismiss()
    }

    override fun onADExposure() {
        Logger.d("AdDebug", "TencentSplashAd onADExposure")
    }

    override fun onADLoaded(deadLineMillis: Long) {
        Logger.d("AdDebug", "TencentSplashAd onADLoaded")
        // Without this, the 5-second runnable would still call handleCallback while the loaded ad
        // is on screen.
        handler.removeCallbacks(timeoutRunnable)
        adProvider.setSplashAdShown(true)
        MobclickAgent.onEvent(weakActivity.get(), AdProvider.UMENG_EVENT_KEY_AD_SHOW, "tencent_splash")
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS, System.currentTimeMillis())
        adStateListener?.onShow()
    }

    override fun onADPresent() {
        Logger.d("AdDebug", "TencentSplashAd onADPresent")
    }

    override fun onADTick(millisUntilFinished: Long) {
        // Once the activity reference is cleared, the label is left alone.
        weakActivity.get() ?: return
        // For example, millisUntilFinished 2600 gives 2.6f, which rounds to 3, so the label reads
        // "跳过 3".
        skipView.text = "跳过 ${(millisUntilFinished / 1000f).roundToInt()}"
    }

    override fun onActivityResume() {
        if (canJump) next()
        canJump = true
    }

    override fun onActivityStop() {
        canJump = false
    }

    override fun onNoAD(adError: AdError?) {
        Logger.d("AdDebug", "TencentSplashAd onNoAD: ${adError?.errorMsg}")
        // For this one error code the last-show time is written as though an ad had shown. A null
        // error or any other code only ends the flow.
        if(adError != null && adError.errorCode == 102006) {
            MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS, System.currentTimeMillis())
        }
        handleCallback()
    }

    override fun requestAd() {
        // With no live activity, the flow ends at once and nothing is fetched or scheduled.
        weakActivity.get() ?: run {
            handleCallback()
            return
        }
        ad.fetchAndShowIn(adContainer)
        // onADLoaded is the only place that removes this runnable.
        handler.postDelayed(timeoutRunnable, 5000) // 如果5秒没有回调则认为悄声无息了
    }
}
