/*
 * Shows a rewarded video. loadAd checks needShow, starts the SDK load and shows a loading dialog
 * while a timeout task runs, and onADLoad then displays the video. onReward and onVideoComplete
 * set the inherited reward flag. onADClose reads that flag to call callback.onFinish with
 * onVideoCompletePlayed, or callback.onAbort, on the UI thread. isFailed, set by onError,
 * suppresses both repeated failure reports and the close-path callbacks.
 */
package com.lanradex.ad

import android.app.Activity

import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.umeng.analytics.MobclickAgent
import com.lanradex.common.util.Logger
import com.lanradex.router.AdAccount
import com.lanradex.router.RewardVideoAd
import com.lanradex.widget.dialog.BaseDialog

class TencentRewardVideoAdProvider(account: AdAccount, adProvider: AdProviderImpl, activity: Activity, loadDialog: BaseDialog<*>, eventName: String, callback: RewardVideoAd.Callback) : RewardVideoAd(account, activity, loadDialog, eventName, callback), RewardVideoADListener {

    private val adProvider: AdProviderImpl = adProvider

    private var rewardAd: RewardVideoAD? = null

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // rewardInterval is converted to Long, and 1800000L is used when the config or the value
        // is null.
        return adProvider.getAdConfig()?.rewardInterval?.toLong() ?: 1800000L
    }

    override fun destroy() {

    }

    override fun loadAd() {
        // Returns without any callback when the activity is gone.
        if (weakActivity.get() == null) {
            return
        }
        // When needShow is false, callback.onFinish runs directly and nothing is loaded.
        if (needShow()) {
            try {
                rewardAd = RewardVideoAD(weakActivity.get()!!, account.rewardId, this, true)
                rewardAd!!.loadAD()
                // The dialog and the timeout start only after loadAD returns without throwing.
                loadDialog.show()
                startTimeoutTask()
            } catch (e: Exception) {
                // A throw from the constructor or from loadAD dismisses the dialog and reports
                // onLoadFail.
                loadDialog.dismiss()
                callback.onLoadFail()
            }
        } else {
            callback.onFinish()
        }
    }

    override fun onActivityStop() {

    }

    override fun onActivityResume() {

    }

    // RewardVideoADListener

    override fun onADLoad() {
        Logger.d("AdDebug", "TencentRewardVideoAd onADLoad")
        loadDialog.dismiss()
        if (weakActivity.get() != null) {
            // If the activity is gone, the loaded ad is not shown, although the dialog has already
            // been dismissed.
            rewardAd?.showAD()
        }
    }

    override fun onVideoCached() {
        Logger.d("AdDebug", "TencentRewardVideoAd onVideoCached")
        loadDialog.dismiss()
    }

    override fun onADShow() {
        Logger.d("AdDebug", "TencentRewardVideoAd onADShow")
        loadDialog.dismiss()
        // The timeout is cancelled only when the video actually shows, not when it finishes
        // loading.
        cancelTimeoutTask()
        adStateListener?.onShow()
    }

    override fun onADExpose() {
        Logger.d("AdDebug", "TencentRewardVideoAd onADExpose")
    }

    override fun onReward(map: MutableMap<String, Any>?) {
        Logger.d("AdDebug", "TencentRewardVideoAd onReward")
        // Either this callback or onVideoComplete is enough to mark the reward as earned.
        reward = true
    }

    override fun onADClick() {
        Logger.d("AdDebug", "TencentRewardVideoAd onADClick")
        MobclickAgent.onEvent(context, "ad_click", eventName)
        adStateListener?.onClicked()
    }

    override fun onVideoComplete() {
        Logger.d("AdDebug", "TencentRewardVideoAd onVideoComplete")
        reward = true
    }

    override fun onADClose() {
        Logger.d("AdDebug", "TencentRewardVideoAd onADClose")
        loadDialog.dismiss()
        // After an error, close reports nothing, and adStateListener.onDismiss is skipped as well.
        if (isFailed) {
            return
        }
        if (reward) {
            val activity = weakActivity.get()
            // Both callbacks run through the activity, so neither runs if the activity has been
            // released.
            activity?.runOnUiThread {
                callback.onFinish()
                onVideoCompletePlayed()
            }
        } else {
            val activity = weakActivity.get()
            activity?.runOnUiThread {
                callback.onAbort()
            }
        }
        adStateListener?.onDismiss()
    }

    override fun onError(p0: AdError?) {
        Logger.d("AdDebug", "TencentRewardVideoAd onError: " + p0)
        loadDialog.dismiss()
        val activity = weakActivity.get()
        if (activity != null) {
            // Two errors with a live activity produce a single onLoadFail. With a null activity,
            // nothing is reported and isFailed stays false.
            if (!isFailed) {
                callback.onLoadFail()
            }
            isFailed = true
        }
    }
}
