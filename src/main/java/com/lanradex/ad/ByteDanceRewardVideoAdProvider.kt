/*
 * Loads a ByteDance rewarded video ad, plays it, and reports the result through the RewardVideoAd
 * callback. loadAd sends an ad slot request, shows the loading dialog and starts a timeout. The
 * SDK then calls onRewardVideoAdLoad, which stores the ad and registers this object as its
 * interaction and download listener, and onRewardVideoCached, which plays the ad on the activity
 * if it is still alive. onRewardVerify records whether the reward was granted, and onAdClose turns
 * that flag into onFinish or onAbort unless onVideoError has already marked the attempt failed.
 * Whether an ad may show, and the show interval, come from the shared AdProviderImpl.
 */
package com.lanradex.ad

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.umeng.analytics.MobclickAgent
import com.lanradex.common.util.Logger
import com.lanradex.router.AdAccount
import com.lanradex.router.RewardVideoAd
import com.lanradex.widget.dialog.BaseDialog

internal class ByteDanceRewardVideoAdProvider(account: AdAccount,
                                              private val adProvider: AdProviderImpl,
                                              activity: Activity,
                                              loadDialog: BaseDialog<*>,
                                              eventName: String,
                                              callback: RewardVideoAd.Callback) :
        RewardVideoAd(account, activity, loadDialog, eventName, callback), TTAdNative.RewardVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener, TTAppDownloadListener {
    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // rewardInterval is converted to Long. When the config or the interval is missing, the
        // default is 30 * 60 * 1000 = 1,800,000 ms, or 30 minutes.
        return adProvider.getAdConfig()?.rewardInterval?.toLong() ?: 30 * 60 * 1000L
    }

    override fun destroy() {
    }

    override fun onActivityResume() {

    }

    override fun onActivityStop() {

    }

    override fun loadAd() {
        if (weakActivity.get() == null) {
            return
        }
        // When needShow() is false, no request is made and the callback receives onFinish straight
        // away.
        if (needShow()) {
            try {
                val adSlot = AdSlot.Builder() //激励视频广告位id
                        .setCodeId(account.rewardId)
                        .setSupportDeepLink(true)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(1)  //奖励的数量
                        .setExpressViewAcceptedSize(500f, 500f)
                        .setUserID("user123")//用户id
                        .setOrientation(TTAdConstant.VERTICAL)//设置期望视频播放的方向，为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                        .build()
                // The request is asynchronous and its results arrive through this object's
                // listener methods. The dialog and timeout are started once the request has been
                // issued.
                mTTAdNative.loadRewardVideoAd(adSlot, this)
                loadDialog.show()
                startTimeoutTask()
            } catch (e: Exception) {
                loadDialog.dismiss()
                callback.onLoadFail()
            }
        } else {
            callback.onFinish()
        }
    }

    override fun onIdle() {

    }

    override fun onDownloadActive(totalBytes: Long,
                                  currBytes: Long,
                                  fileName: String?,
                                  appName: String?) {

    }

    override fun onDownloadPaused(totalBytes: Long,
                                  currBytes: Long,
                                  fileName: String?,
                                  appName: String?) {

    }

    override fun onDownloadFailed(totalBytes: Long,
                                  currBytes: Long,
                                  fileName: String?,
                                  appName: String?) {

    }

    override fun onDownloadFinished(totalBytes: Long,
                                    fileName: String?,
                                    appName: String?) {

    }

    override fun onInstalled(fileName: String?, appName: String?) {

    }

    override fun onError(code: Int, message: String?) {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onPlayedError: $code, $message")
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onRewardVideoAdLoad")
        loadDialog.dismiss()
        mttRewardVideoAd = ad
        // Listeners are attached only when the SDK delivered a non-null ad. The stored reference
        // is what onRewardVideoCached later plays.
        if (mttRewardVideoAd != null) mttRewardVideoAd!!.setRewardAdInteractionListener(this)
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd!!.setDownloadListener(this)
        }
    }

    override fun onRewardVideoCached() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onRewardVideoCached")
        loadDialog.dismiss()
        if (weakActivity.get() != null) {
            // mttRewardVideoAd is asserted non-null here, so this relies on onRewardVideoAdLoad
            // having stored an ad before the cached callback arrives.
            mttRewardVideoAd!!.showRewardVideoAd(weakActivity.get(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes")
        }
    }

    override fun onAdClose() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onAdClose")
        loadDialog.dismiss()
        // After onVideoError has reported onLoadFail, closing reports neither finish nor abort.
        // Because of this early return, adStateListener.onDismiss is skipped too.
        if (isFailed) {
            return
        }
        if (reward) {
            // The callbacks are posted to the activity's UI thread. If the activity is gone,
            // nothing is posted, but adStateListener.onDismiss still runs.
            weakActivity.get()?.runOnUiThread {
                callback.onFinish()
                onVideoCompletePlayed()
            }
        } else {
            weakActivity.get()?.runOnUiThread {
                callback.onAbort()
            }
        }
        adStateListener?.onDismiss()
    }

    override fun onAdShow() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onAdShow")
        loadDialog.dismiss()
        // Showing the ad cancels the timeout that loadAd started.
        cancelTimeoutTask()
        adStateListener?.onShow()
    }

    override fun onAdVideoBarClick() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onAdVideoBarClick")
        MobclickAgent.onEvent(context, "ad_click", eventName)
        adStateListener?.onClicked()
    }

    override fun onVideoComplete() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onVideoComplete")
    }

    override fun onVideoError() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onVideoError")
        if (weakActivity.get() != null) {
            // The isFailed check limits onLoadFail to one report. The flag is only set while the
            // activity is still present.
            if (!isFailed) {
                callback.onLoadFail()
            }
            isFailed = true
        }
        loadDialog.dismiss()
    }

    override fun onRewardVerify(rewardVerify: Boolean,
                                rewardAmount: Int,
                                rewardName: String?,
                                errorCode: Int,
                                errorMsg: String?) {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onRewardVerify: " + rewardVerify + ", " + rewardAmount + ", "
                + rewardName + ", " + errorCode + ", " + errorMsg)
        // Each verify call overwrites the flag, so onAdClose sees the most recent result.
        reward = rewardVerify
    }

    override fun onSkippedVideo() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onSkippedVideo")
    }

    private val mTTAdNative: TTAdNative
    private var mttRewardVideoAd: TTRewardVideoAd? = null

    /**
     * The TTAdNative is created from the application context, while the permission request uses
     * the activity.
     */
    init {
        val ttAdManager: TTAdManager = TTAdSdk.getAdManager()
        ttAdManager.requestPermissionIfNecessary(activity)
        //创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(activity.applicationContext)
    }
}
