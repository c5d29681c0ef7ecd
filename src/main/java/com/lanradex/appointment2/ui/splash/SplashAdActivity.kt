/*
 * Runs the start flow around a splash ad on a main-thread Handler. On a cold start, onCreate fires
 * the config and share requests; in every case it starts waitForConfig. waitForConfig polls every
 * POLL_MILLIS until MyApplication reports the config loaded or MAX_WAIT_MILLIS has passed, then
 * calls showAd. showAd builds an ad through AdFactory when ads may show and calls next when the ad
 * ends, or at once when there is no ad. next does its work only once and opens Main or Login.
 */
package com.lanradex.appointment2.ui.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.lanradex.appointment2.AdFactory
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.data.entity.AppConfigResp
import com.lanradex.appointment2.data.entity.AppShareInfoResp
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.common.util.Logger
import com.lanradex.common.util.UiUtils
import com.lanradex.net.converter.JsonResponseConverter
import com.lanradex.router.SplashAd
import com.tencent.mmkv.MMKV

/**
 * The launcher. On a cold start it loads the app config and the share info, waits for the ad
 * config, shows the splash ad when ads may show, then opens Main (logged in) or Login. Started
 * again on return from the background while Main is running, it only shows the ad and finishes.
 */
class SplashAdActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var container: FrameLayout
    private var splashAd: SplashAd? = null
    /**
     * Counts only the waits: 50 polls of 100 ms reach 5000, which ends the wait about five seconds
     * after onCreate.
     */
    private var waitedMillis = 0L
    /**
     * Makes next do its work once, however many times it is called.
     */
    private var done = false

    /**
     * True when MainActivity was already running: nothing is opened after the ad.
     */
    private var returning = false

    private val waitForConfig = object : Runnable {
        override fun run() {
            // Checked before waiting, so a config that is already loaded is caught on the first
            // run, posted straight from onCreate.
            if (MyApplication.getInstance().isConfigLoaded || waitedMillis >= MAX_WAIT_MILLIS) {
                showAd()
            } else {
                waitedMillis += POLL_MILLIS
                handler.postDelayed(this, POLL_MILLIS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this)
        setContentView(container)
        // Read first, so both the recreated path and the normal path know whether to open a
        // screen.
        returning = ActivityNavigator.isMainActivityRunning()
        // Recreated after its ad was shown: go on instead of showing a second one.
        if (savedInstanceState != null && MyApplication.getInstance().adProvider?.isSplashAdShown() == true) {
            next()
            return
        }
        if (!returning) {
            loadAppConfig()
            loadShareInfo()
        }
        // Posted rather than called directly, so the first check runs after onCreate returns.
        handler.post(waitForConfig)
    }

    override fun onResume() {
        super.onResume()
        splashAd?.onActivityResume()
    }

    override fun onStop() {
        super.onStop()
        splashAd?.onActivityStop()
    }

    override fun onDestroy() {
        // A null token removes every pending callback, which stops the waitForConfig loop and any
        // poll still queued.
        handler.removeCallbacksAndMessages(null)
        splashAd?.destroy()
        super.onDestroy()
    }

    private fun showAd() {
        if (MyApplication.getInstance().canAdShow()) {
            // Cleared before a new ad is created; after a recreation, onCreate reads this flag to
            // skip a second ad.
            MyApplication.getInstance().adProvider?.setSplashAdShown(false)
            // The providers take this argument as the ad's height in px.
            splashAd = AdFactory.createSplashAd(this, container, UiUtils.getDisplayScreenHeight(), 0)
        }
        // Copied to a local so the null check and the call use the same value of the mutable
        // field.
        val ad = splashAd
        if (ad == null) {
            next()
        } else {
            ad.show { next() }
        }
    }

    private fun next() {
        if (done) {
            return
        }
        done = true
        if (!returning) {
            // Needs both the auto_login flag and a stored user id; the flag without login data
            // goes to Login.
            val loggedIn = MMKV.defaultMMKV().decodeBool("auto_login") &&
                    AppUtils.getLoginRespData()?.userInfo?.id != null
            if (loggedIn) {
                ActivityNavigator.startMainActivity(this)
            } else {
                ActivityNavigator.startLoginActivity(this)
            }
        }
        // Finishes whether or not a screen was opened.
        finish()
    }

    private fun loadAppConfig() {
        HttpUtil.get("/app/config?appId=${AppUtils.getPackageName()}&channel=${AppUtils.getChannel()}",
            JsonResponseConverter(AppConfigResp::class.java),
            object : ResponseCallback<AppConfigResp>() {
                override fun onSuccess(resp: AppConfigResp) {
                    val config = resp.data
                    // Saved only when the call succeeds and carries data; otherwise nothing is
                    // saved.
                    if (resp.isSuccessful && config != null) {
                        AppUtils.saveAppConfig(config)
                    } else {
                        Logger.e("SplashAdActivity", "应用配置获取失败：" + resp.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.e("SplashAdActivity", "应用配置获取失败：" + t.message)
                }
            })
    }

    private fun loadShareInfo() {
        HttpUtil.get("/app/share/info?appId=${AppUtils.getPackageName()}",
            JsonResponseConverter(AppShareInfoResp::class.java),
            object : ResponseCallback<AppShareInfoResp>() {
                override fun onSuccess(resp: AppShareInfoResp) {
                    if (resp.isSuccessful) {
                        // Stored even when data is null, which clears any earlier share info.
                        MyApplication.getInstance().appShareInfo = resp.data
                    } else {
                        Logger.e("SplashAdActivity", "分享信息获取失败：" + resp.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.e("SplashAdActivity", "分享信息获取失败：" + t.message)
                }
            })
    }

    companion object {
        private const val POLL_MILLIS = 100L

        /**
         * The ad config normally arrives well before this; the start never waits longer.
         */
        private const val MAX_WAIT_MILLIS = 5000L
    }
}
