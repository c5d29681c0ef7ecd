/*
 * Base for rewarded video ads: startTimeoutTask arms a main-thread timeout that, unless
 * cancelTimeoutTask removes it first, dismisses the load dialog and reports onLoadFail. needShow
 * gates playback on the last completed-video time, which onVideoCompletePlayed stores in MMKV.
 */
package com.lanradex.router

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.annotation.CallSuper

import com.tencent.mmkv.MMKV
import com.lanradex.widget.dialog.BaseDialog

import java.lang.ref.WeakReference

abstract class RewardVideoAd(
    account: AdAccount,
    activity: Activity,
    protected val loadDialog: BaseDialog<*>,
    protected val eventName: String,
    protected val callback: Callback
) : BaseAd(account) {

    protected val weakActivity = WeakReference(activity)
    /**
     * Throws at construction if the activity has no application context.
     */
    protected val context: Context = activity.applicationContext!!
    private val handler = Handler(Looper.getMainLooper())
    protected var isFailed = false  //内部布尔值，仅仅用于检测loadFail回调被多次调用
    protected var reward = false
    /**
     * 10秒内无回调则自动关闭弹窗，并回调loadFail()
     */
    private val timeoutRunnable = Runnable {
        loadDialog.dismiss()
        weakActivity.clear()
        // Reports failure only if no earlier failure was flagged, then flags it so a repeated run
        // does not report again.
        if (!isFailed) {
            callback.onLoadFail()
        }
        isFailed = true
    }

    abstract fun loadAd()

    protected fun startTimeoutTask() {
        // 10000 ms, matching the ten seconds in the Callback docs.
        handler.postDelayed(timeoutRunnable, 10000)
    }

    protected fun cancelTimeoutTask() {
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * @see AdProvider.MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME
     */
    fun needShow(): Boolean {
        // Unlike the other ad types, canShow is not consulted. Example: interval 60000, last
        // completed at T, now T+30000 gives T+30000 > T+60000, which is false.
        return if (showInterval < 0) true
        else if (showInterval == 0L && defaultShowInterval() < 0) false
        else {
            val lastShowMillis =
                MMKV.defaultMMKV().decodeLong(AdProvider.MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME)
            val showInterval = if (showInterval > 0) showInterval else defaultShowInterval()
            System.currentTimeMillis() > (lastShowMillis + showInterval)
        }
    }

    /**
     * 记录本次视频完整播放的时间
     */
    @CallSuper
    protected fun onVideoCompletePlayed() {
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME, System.currentTimeMillis())
    }

    interface Callback {
        /**
         * 播放完整个视频，给予奖励
         */
        fun onFinish()
        /**
         * 中途退出，看广告失败，请再另外实现界面做提示
         */
        fun onAbort()
        /**
         * 从加载广告到弹窗界面消失，最长10秒
         */
        fun onLoadFail()
    }
}
