/*
 * Sets up the app's main process and decides whether ads may show. onCreate sets the static
 * instance in every process. Only in the process named after the package does it initialize MMKV,
 * AppHolder, optional logging, ARouter (which injects adProvider), lifecycle tracking, Umeng and
 * the ad-config request; JPush is initialized in every process. As AdProvider.Controller it allows
 * ads only for non-VIP users whose loaded config permits them. The lifecycle callbacks count
 * started activities to track the foreground state, post EventBus strings on each change and open
 * a splash-ad activity after a background spell longer than two minutes.
 */
package com.lanradex.appointment2

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.lanradex.appointment2.data.entity.AdResp
import com.lanradex.appointment2.data.entity.AppShareInfo
import com.lanradex.appointment2.data.entity.Couple
import com.lanradex.appointment2.data.entity.OtherHalfInfo
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.common.base.AppHolder
import com.lanradex.common.util.Logger
import com.lanradex.common.util.SystemUtils
import com.lanradex.net.converter.JsonResponseConverter
import com.lanradex.router.AdData
import com.lanradex.router.AdProvider

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus

class MyApplication : Application(), Application.ActivityLifecycleCallbacks, AdProvider.Controller {

    companion object {
        private var app: MyApplication? = null

        fun getApp()  = app

        fun setApp(app: MyApplication?) {
            this.app = app
        }

        /**
         * Throws NullPointerException if called before onCreate assigns app.
         */
        fun getInstance() = getApp()!!

        /**
         * Without the rename, the getter for instance would compile to getInstance() and clash
         * with the function above.
         */
        @get:JvmName("requireInstance")
        val instance: MyApplication
            get() = getApp()!!
    }

    /**
     * Set false when the started-activity count drops to zero, and true when it climbs back to
     * one.
     */
    var isForeground = true
        private set

    var adData: AdData? = null
    var isConfigLoaded = false
    var otherHalfInfo: OtherHalfInfo? = null
    var appShareInfo: AppShareInfo? = null
    var isShareEnabled = false
    var hasFeatureFlag = false
    var couple: Couple? = null

    val executor: ExecutorService = Executors.newCachedThreadPool()

    private var debugEnabled = false

    @Autowired
    @JvmField
    var adProvider: AdProvider? = null

    private var sourceTag: String? = null
    private var sourceTagExtra: String? = null
    /**
     * Rises on each started activity and falls on each stopped one.
     */
    private var foregroundCount = 0
    /**
     * Updated on every activity start and when the app goes to the background. onActivityStarted
     * reads it before overwriting it.
     */
    private var lastActiveTime = 0L
    var deviceId: String = ""

    val isDebug: Boolean
        get() = debugEnabled || SystemUtils.isRunInDebug(this)

    fun getSourceTagExtra() = sourceTagExtra

    fun getSourceTag() = sourceTag

    fun setSourceTagExtra(sourceTagExtra: String?) {
        this.sourceTagExtra = sourceTagExtra
    }

    fun setSourceTag(sourceTag: String?) {
        this.sourceTag = sourceTag
    }

    fun setDebugEnabled(debugEnabled: Boolean) {
        this.debugEnabled = debugEnabled
    }

    override fun appChannel(): String = AppUtils.getChannel()

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun canAdShow(): Boolean {
        // All three must hold. A null adData makes the comparison false, so ads stay off until the
        // config has been stored.
        return !isVip && AppUtils.shouldShowAd() && adData?.canShow == true
    }

    override fun hasReadPhoneStatePermission(): Boolean {
        val activity = AppHolder.getInstance().topActivity
        // Needs a top activity, a granted permission and no pending rationale. A null top activity
        // gives false.
        return activity != null &&
                ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.READ_PHONE_STATE)
    }

    override fun isDebugMode(): Boolean = isDebug

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {

    }

    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivityResumed(activity: Activity?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity?) {
        if (packageName == getCurrentProcessName()) {
            // The check runs before lastActiveTime is overwritten. For example, going to the
            // background at t and starting an activity at t + 130000 ms exceeds 120000, so the
            // splash activity opens if ads are allowed.
            if (canAdShow() && !isForeground
                    && System.currentTimeMillis() - lastActiveTime > 2 * 60 * 1000) {
                ActivityNavigator.startSplashAdActivity(activity!!)
            }
            lastActiveTime = System.currentTimeMillis()
            ++foregroundCount
            // Only the first started activity switches the app to foreground and posts the
            // enter-foreground string.
            if (foregroundCount == 1) {
                isForeground = true
                EventBus.getDefault().post("com.lanradex.appointment.ACTION_ON_APP_ENTER_FOREGROUND")
            }
        }
    }

    override fun onActivityStopped(activity: Activity?) {
        --foregroundCount
        // Records the background time that the two-minute splash check compares against.
        if (foregroundCount <= 0) {
            isForeground = false
            EventBus.getDefault().post("com.lanradex.appointment.ACTION_ON_APP_BACK_TO_BACKGROUND")
            lastActiveTime = System.currentTimeMillis()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the process check, so getInstance works in every process.
        app = this
        if (packageName == getCurrentProcessName()) {
            MMKV.initialize(this)
            AppHolder.initialize(this)
            // The stored count enables logging for that many launches. For example, 3 leaves 2,
            // then 1, and at 0 the key is removed. A debug run with no key computes -1 and removes
            // it.
            var logRemainCount = MMKV.defaultMMKV().decodeInt("log_enable_count")
            if (SystemUtils.isRunInDebug(this) || logRemainCount > 0) {
                Logger.setPrintLevel(62)
                ARouter.openLog()
                ARouter.openDebug()
                if (--logRemainCount <= 0) {
                    MMKV.defaultMMKV().remove("log_enable_count")
                } else {
                    MMKV.defaultMMKV().encode("log_enable_count", logRemainCount)
                }
            }
            // init must come before inject. inject must come before requestAdConfig, whose
            // callback initializes adProvider.
            ARouter.init(this)
            ARouter.getInstance().inject(this)
            registerActivityLifecycleCallbacks(this)

            initUmeng()
            requestAdConfig()
        }
        // Outside the process check, so this runs in every process.
        JPushInterface.setDebugMode(isDebug)
        JPushInterface.init(this)
    }

    val isVip: Boolean
        get() {
            // A VIP flag from AppUtils always outranks the current time. Otherwise the partner's
            // vipExpires is compared with now, and a null value becomes 0, which means not VIP.
            val expiresTime = if (AppUtils.isVip()) Long.MAX_VALUE else {
                otherHalfInfo?.vipExpires ?: 0L
            }
            return expiresTime > System.currentTimeMillis()
        }

    private fun requestAdConfig() {
        val params = hashMapOf<String, Any>(
                "appId" to AppUtils.getPackageName(),
                "version" to AppUtils.getVersionCode(),
                "channel" to AppUtils.getChannel()
        )
        HttpUtil.request("/ad/config", params, JsonResponseConverter<AdResp>(AdResp::class.java),
                object : ResponseCallback<AdResp>() {
                    override fun onSuccess(resp: AdResp) {
                        if (resp.isSuccessful) {
                            Logger.d("AdDebug", "服务器广告配置：${JSON.toJSONString(resp.data ?: "{}")}")
                            val adData = resp.data
                            // The provider is initialized immediately, but only when the data is
                            // non-null and adProvider was injected.
                            adData?.takeIf { adProvider != null }?.let {
                                adProvider!!.initialize(this@MyApplication, this@MyApplication, it)
                            }
                            // Handler() binds to the calling thread's Looper. For 200 ms after
                            // initialization, adData is still null, so canAdShow stays false.
                            Handler().postDelayed({
                                this@MyApplication.adData = adData
                                isConfigLoaded = true
                            }, 200)
                        } else {
                            // Both failure paths mark the config as loaded but leave adData null,
                            // which keeps ads off.
                            isConfigLoaded = true
                            Logger.e("AdDebug", "服务器广告配置获取失败：" + resp.msg)
                        }
                    }

                    override fun onError(t: Throwable) {
                        isConfigLoaded = true
                        Logger.e("AdDebug", "服务器广告配置获取失败：" + t.message)
                    }
                }, true)
    }

    /**
     * Returns null when no running process has this pid. Every packageName comparison then fails,
     * and the main-process setup is skipped.
     */
    private fun getCurrentProcessName(): String? {
        val pid = android.os.Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in activityManager.runningAppProcesses) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return null
    }

    private fun initUmeng() {
        // The key is read from the manifest meta-data entry "UMENG_KEY"; the last argument is
        // null.
        UMConfigure.init(this, SystemUtils.getApplicationMetaValue(this, "UMENG_KEY"),
                AppUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    fun killProcess() {
        // Only notifies MobclickAgent through onKillProcess; no process is stopped here.
        MobclickAgent.onKillProcess(this)
    }
}
