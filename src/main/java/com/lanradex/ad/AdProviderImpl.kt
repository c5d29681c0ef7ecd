/*
 * Routes ad requests to one of two ad SDKs, ByteDance's TTAdSdk or Tencent's GDT, and builds the
 * matching ad object. initialize stores the controller and ad data, looks up one account per
 * platform among the configured available ids, and starts each SDK whose account was found. Each
 * create method then checks canShow, picks an account with randomAccount, requires that account to
 * have a non-empty unit id for the ad type, and builds the platform's provider, passing this
 * instance along. initialize must run before any create call, or canShow stays false and every
 * create method returns null.
 */
package com.lanradex.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qq.e.comm.managers.GDTADManager
import com.qq.e.comm.managers.setting.GlobalSetting
import com.lanradex.common.util.Logger
import com.lanradex.router.AdAccount
import com.lanradex.router.AdConfig
import com.lanradex.router.AdData
import com.lanradex.router.AdProvider
import com.lanradex.router.BannerAd
import com.lanradex.router.InstlAd
import com.lanradex.router.NativeAd
import com.lanradex.router.RewardVideoAd
import com.lanradex.router.SplashAd
import com.lanradex.widget.dialog.BaseDialog
import java.util.Random

@Route(path = "/ad/provider")
class AdProviderImpl : AdProvider {

    /**
     * Set once in initialize; null means ByteDance is not used. randomAccount reads this field and
     * tencentAccount to choose a platform.
     */
    private var byteDanceAccount: AdAccount? = null
    private var tencentAccount: AdAccount? = null
    /**
     * Only changed through setSplashAdShown; nothing in this class sets it on its own.
     */
    private var splashAdShown: Boolean = false

    /**
     * Non-null only after initialize, so isInitialized and canShow both report false until then.
     */
    private var controller: AdProvider.Controller? = null
    private var adData: AdData? = null

    /**
     * Does nothing; all setup waits for initialize, which needs the controller and ad data.
     */
    override fun init(context: Context?) {

    }

    /**
     * An empty or missing list yields no ids. Entries are split on "," and trimmed, so "1, 2"
     * gives ["1","2"].
     */
    private fun getAvailableAdIds(): List<String> {
        // A null adData, config or list falls back to "", which yields an empty list.
        val availableIds = adData?.config?.availableAccounts ?: ""
        if (availableIds.isNotEmpty()) {
            return availableIds.split(",").map { it.trim() }
        }
        return arrayListOf()
    }

    /**
     * Returns an account only when at least one available id matches a ByteDance entry. In that
     * case it returns the first ByteDance entry in accounts. It returns null when nothing matches
     * or adData is null.
     */
    private fun getByteDanceAccount(): AdAccount? {
        var isAvailable = false
        loop@ for (id in getAvailableAdIds()) {
            // A non-numeric id is skipped.
            val accountId = id.toIntOrNull() ?: continue@loop
            if (adData?.accounts?.firstOrNull { it.id == accountId && it.platform == AdProvider.AD_PLATFORM_BYTEDANCE } != null) {
                isAvailable = true
                break@loop
            }
        }
        if (isAvailable) {
            return adData?.accounts?.firstOrNull { it.platform == AdProvider.AD_PLATFORM_BYTEDANCE }
        }
        return null
    }

    /**
     * Checks availability the same way as getByteDanceAccount, but returns a Tencent account drawn
     * at random from the available ids.
     */
    private fun getTencentAccount(): AdAccount? {
        // An exception is logged here and Tencent stays uninitialised.
        try {
            var isAvailable = false
            loop@ for (id in getAvailableAdIds()) {
                // A non-numeric id is skipped.
                val accountId = id.toIntOrNull() ?: continue@loop
                if (adData?.accounts?.firstOrNull { it.id == accountId && it.platform == AdProvider.AD_PLATFORM_TENCENT } != null) {
                    isAvailable = true
                    break@loop
                }
            }
            if (isAvailable) {
                // Draw random ids until one belongs to a Tencent account
                var randomId = randomAccountId()
                var account = adData?.accounts?.firstOrNull { it.id == randomId }
                // The loop exits only when a drawn id maps to a Tencent account; ids of other
                // platforms or unknown ids cause another draw.
                while (account?.platform != AdProvider.AD_PLATFORM_TENCENT) {
                    randomId = randomAccountId()
                    account = adData?.accounts?.firstOrNull { it.id == randomId }
                }
                return account
            }
        } catch (e: Exception) {
            Logger.d("AdDebug", "获取腾讯广告账号失败：" + e.message)
        }
        return null
    }

    /**
     * When one platform is missing, the other is returned directly. When both are present, the
     * ratio decides.
     */
    private fun randomAccount(): AdAccount? {
        if (byteDanceAccount == null && tencentAccount == null) {
            Logger.d("AdDebug", "随机广告APPID：没有可用广告")
            return null
        } else if (byteDanceAccount == null) {
            Logger.d("AdDebug", "随机广告APPID：${tencentAccount?.unionAppId}")
            return tencentAccount
        } else if (tencentAccount == null) {
            Logger.d("AdDebug", "随机广告APPID：${byteDanceAccount?.unionAppId}")
            return byteDanceAccount
        } else {
            // Fill a pool by the "bytedance:tencent" ratio and pick one entry at random
            val accountPool = ArrayList<AdAccount>()
            // A null ratio counts as "1:1". An empty string splits into one element and takes the
            // else branch.
            val ratioList: List<String> = adData?.config?.adPlatformRatio?.split(":") ?: arrayListOf("1", "1")
            // Fewer than two parts means there is no usable ratio, so ByteDance is returned.
            if (ratioList.isNotEmpty() && ratioList.size != 1) {
                try {
                    // Example "2:1": the pool becomes [ByteDance, ByteDance, Tencent], so
                    // ByteDance is picked two times in three.
                    for (i in 0 until ratioList[0].toInt()) {
                        byteDanceAccount?.let {
                            accountPool.add(it)
                        }
                    }
                    // Only the first two parts are read, so "2:1:5" acts as "2:1".
                    for (i in 0 until ratioList[1].toInt()) {
                        tencentAccount?.let {
                            accountPool.add(it)
                        }
                    }
                    // With "0:0" the pool stays empty and nextInt(0) throws. That case and a
                    // non-numeric part both land in the catch, which returns ByteDance.
                    val account = accountPool[Random().nextInt(accountPool.size)]
                    Logger.d("AdDebug", "随机广告APPID：${account.unionAppId}")
                    return account
                } catch (e: Exception) {
                    Logger.d("AdDebug", "随机广告APPID：${byteDanceAccount?.unionAppId}")
                    return byteDanceAccount
                }
            } else {
                Logger.d("AdDebug", "随机广告APPID：${byteDanceAccount?.unionAppId}")
                return byteDanceAccount
            }
        }
    }

    /**
     * An empty id list makes nextInt(0) throw, and a non-numeric pick fails toInt; both cases
     * return -1.
     */
    private fun randomAccountId(): Int {
        try {
            val availableIds = getAvailableAdIds()
            return availableIds[Random().nextInt(availableIds.size)].toInt()
        } catch (e: Exception) {
        }
        return -1
    }

    override fun isInitialized(): Boolean {
        return controller != null
    }

    override fun initialize(
        application: Application,
        controller: AdProvider.Controller,
        adData: AdData
    ) {
        // These must be stored before the account lookups, which read adData.
        this.controller = controller
        this.adData = adData
        byteDanceAccount = getByteDanceAccount()
        byteDanceAccount?.let {
            // The ByteDance SDK starts only when an account was found. The app id and name come
            // from that account, the debug flag comes from the controller, and the other settings
            // are fixed here.
            TTAdSdk.init(
                application,
                TTAdConfig.Builder()
                    .appId(it.unionAppId)
                    .useTextureView(false)
                    .appName(it.unionAppName)
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(controller.isDebugMode())
                    .directDownloadNetworkType(4, 5, 3)
                    .supportMultiProcess(false)
                    .build()
            )
            Logger.d("AdDebug", "穿山甲初始化，name = ${it.unionAppName}")
        }
        // The Tencent lookup runs after ByteDance and does not depend on its result.
        tencentAccount = getTencentAccount()
        tencentAccount?.let {
            GDTADManager.getInstance().initWith(application, it.unionAppId)
            // Channel names not listed here map to 999.
            val channel = when (controller.appChannel()) {
                "tencent" -> 9
                "xiaomi" -> 10
                "huawei" -> 8
                "vivo" -> 7
                "baidu" -> 12
                else -> 999
            }
            GlobalSetting.setChannel(channel)
            Logger.d("AdDebug", "优量汇初始化，name = ${it.unionAppId}")
        }
    }

    override fun isSplashAdShown(): Boolean {
        return splashAdShown
    }

    override fun setSplashAdShown(shown: Boolean) {
        splashAdShown = shown
    }

    override fun getAdConfig(): AdConfig? {
        return adData?.config
    }

    override fun canShow(): Boolean {
        // False before initialize, since controller is still null.
        return controller?.canAdShow() ?: false
    }

    /**
     * Returns null when showing is blocked, no account is available, the chosen account has no
     * reward unit id, or its platform is neither known value. The platform is picked afresh on
     * each call, so two calls may use different SDKs.
     */
    override fun createRewardVideoAd(
            activity: Activity,
            loadDialog: BaseDialog<*>,
            eventName: String,
            callback: RewardVideoAd.Callback
    ): RewardVideoAd? {
        if (!canShow()) {
            return null
        }
        val account = randomAccount() ?: return null
        if (TextUtils.isEmpty(account.rewardId)) {
            return null
        }
        return when (account.platform) {
            AdProvider.AD_PLATFORM_BYTEDANCE -> {
                ByteDanceRewardVideoAdProvider(account, this, activity, loadDialog, eventName, callback)
            }
            AdProvider.AD_PLATFORM_TENCENT -> {
                TencentRewardVideoAdProvider(account, this, activity, loadDialog, eventName, callback)
            }
            else -> null
        }
    }

    /**
     * Follows the same steps as createRewardVideoAd but requires instlId.
     */
    override fun createInstlAd(activity: Activity): InstlAd? {
        if (!canShow()) {
            return null
        }
        val account = randomAccount() ?: return null
        if (TextUtils.isEmpty(account.instlId)) {
            return null
        }
        return when (account.platform) {
            AdProvider.AD_PLATFORM_BYTEDANCE -> {
                ByteDanceInstlAdProvider(account, this, activity)
            }
            AdProvider.AD_PLATFORM_TENCENT -> {
                TencentInstlAdProvider(account, this, activity)
            }
            else -> null
        }
    }

    /**
     * Follows the same steps as createRewardVideoAd but requires nativeId; width is passed to the
     * provider unchanged.
     */
    override fun createNativeAd(
            activity: Activity,
            container: ViewGroup,
            width: Int,
            eventName: String
    ): NativeAd? {
        if (!canShow()) {
            return null
        }
        val account = randomAccount() ?: return null
        if (TextUtils.isEmpty(account.nativeId)) {
            return null
        }
        return when (account.platform) {
            AdProvider.AD_PLATFORM_BYTEDANCE -> {
                ByteDanceNativeAdProvider(account, this, activity, container, width, eventName)
            }
            AdProvider.AD_PLATFORM_TENCENT -> {
                TencentNativeAdProvider(account, this, activity, container, width, eventName)
            }
            else -> null
        }
    }

    /**
     * Follows the same steps as createRewardVideoAd but requires bannerId.
     */
    override fun createBannerAd(
            activity: Activity,
            container: ViewGroup,
            eventName: String
    ): BannerAd? {
        if (!canShow()) {
            return null
        }
        val account = randomAccount() ?: return null
        if (TextUtils.isEmpty(account.bannerId)) {
            return null
        }
        return when (account.platform) {
            AdProvider.AD_PLATFORM_BYTEDANCE -> {
                ByteDanceBannerAdProvider(account, this, activity, container, eventName)
            }
            AdProvider.AD_PLATFORM_TENCENT -> {
                TencentBannerAdProvider(account, this, activity, container, eventName)
            }
            else -> null
        }
    }

    /**
     * Follows the same steps as createRewardVideoAd but requires splashId. This method does not
     * set splashAdShown.
     */
    override fun createSplashAd(activity: Activity, container: ViewGroup, height: Int): SplashAd? {
        if (!canShow()) {
            return null
        }
        val account = randomAccount() ?: return null
        if (TextUtils.isEmpty(account.splashId)) {
            return null
        }
        return when (account.platform) {
            AdProvider.AD_PLATFORM_BYTEDANCE -> {
                ByteDanceSplashAdProvider(account, this, activity, container, height)
            }
            AdProvider.AD_PLATFORM_TENCENT -> {
                TencentSplashAdProvider(account, this, activity, container, height)
            }
            else -> null
        }
    }

    /**
     * Does nothing; the fields and SDK setup stay as they are.
     */
    override fun destroy() {

    }
}
