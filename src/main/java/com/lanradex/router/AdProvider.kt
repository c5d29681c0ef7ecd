/*
 * Declares the ad backend looked up through ARouter as an IProvider: the host calls initialize
 * with its Application, a Controller and the AdData, then asks the factory methods for each ad
 * kind. The companion holds the platform names, analytics event keys and the MMKV keys under which
 * the ad base classes keep last-show times.
 */
package com.lanradex.router

import android.app.Activity
import android.app.Application
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.template.IProvider
import com.lanradex.widget.dialog.BaseDialog

interface AdProvider : IProvider {

    companion object {

        const val AD_PLATFORM_TENCENT = "tencent"
        const val AD_PLATFORM_BYTEDANCE = "bytedance"

        const val UMENG_EVENT_KEY_AD_SHOW = "ad_show"
        const val UMENG_EVENT_KEY_AD_CLICK = "ad_click"

        /**
         * The default MMKV store returns 0 for a missing key, so an ad never shown before passes
         * the elapsed-time check.
         */
        const val MMKV_KEY_LAST_BANNER_AD_SHOWING_MILLIS = "last_banner_ad_showing_millis"
        const val MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME = "last_play_video_ad_time"
        const val MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS = "splash_ad_last_show_millis"
        const val MMKV_KEY_INTERSTITIAL_AD_LAST_SHOW_MILLIS = "interstitial_ad_last_show_millis"
        const val MMKV_KEY_NATIVE_AD_LAST_SHOW_MILLIS = "native_ad_last_show_millis"
    }

    /**
     * Callbacks into the host app that an implementation can query.
     */
    interface Controller {
        /**
         * 机型控制开关
         */
        fun canAdShow(): Boolean

        /**
         * 是否有读取”电话“权限
         */
        fun hasReadPhoneStatePermission(): Boolean

        /**
         * 当前应用所处的渠道
         */
        fun appChannel(): String

        /**
         * 是否是调试模式
         */
        fun isDebugMode() : Boolean
    }

    fun initialize(application: Application, controller: Controller, adData: AdData)

    fun isInitialized(): Boolean

    fun destroy()

    fun getAdConfig(): AdConfig?

    fun canShow(): Boolean

    fun isSplashAdShown(): Boolean

    fun setSplashAdShown(shown: Boolean)

    /**
     * Each factory may return null, so callers must check before loading or showing.
     */
    fun createInstlAd(activity: Activity): InstlAd?

    fun createBannerAd(activity: Activity, container: ViewGroup, eventName: String): BannerAd?

    fun createSplashAd(
        activity: Activity,
        container: ViewGroup,
        height: Int
    ): SplashAd?

    fun createRewardVideoAd(
        activity: Activity,
        loadDialog: BaseDialog<*>,
        eventName: String,
        callback: RewardVideoAd.Callback
    ): RewardVideoAd?

    fun createNativeAd(activity: Activity, container: ViewGroup, width: Int, eventName: String): NativeAd?
}
