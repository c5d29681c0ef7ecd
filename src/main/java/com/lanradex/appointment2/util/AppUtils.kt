/*
 * Reads and writes app-wide state kept in the default MMKV store: the server-supplied AppConfig
 * and the LoginRespData are stored as fastjson strings, and the username as plain text. Every
 * getter decodes the store afresh, so token, isVip and isChargeAvailable always reflect the last
 * save. An object returned by a getter must be passed back to a save method for a change to
 * persist, as updateNickname and updateToken do. Each property getter is renamed with @get:JvmName
 * so it does not clash on the JVM with the matching getX() function, which just returns the
 * property.
 */
package com.lanradex.appointment2.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.data.entity.LoginRespData
import com.lanradex.appointment2.data.entity.TokenInfo
import com.lanradex.appointment2.entity.AppConfig
import com.lanradex.common.util.SystemUtils
import java.util.Calendar

object AppUtils {

    /**
     * Read from MyApplication.instance on each access, so the application instance must exist
     * before any package or meta-data lookup here.
     */
    private val context: Context
        get() = MyApplication.instance

    /**
     * 解析由开始时间和结束时间组成的时间段（HH:mm-HH:mm），以 HHmm 形式返回开始时间和结束时间
     *
     * @return 当period不符合要求时返回null
     */
    private fun parseTimePeriod(period: String?): IntArray? {
        // The whole string must match two-digit pairs, so parseInt below cannot fail on the
        // format, while the range check still rejects values such as 24:00 or 12:60. Example:
        // "22:30-06:15" splits into 22,30 and 06,15 and returns [2230, 615].
        if (period.isNullOrEmpty() || !Regex("\\d{2}:\\d{2}-\\d{2}:\\d{2}").matches(period)) {
            return null
        }
        val temp = Regex("-").split(period, 0)
        val start = temp[0]
        val end = temp[1]
        val startTemp = Regex(":").split(start, 0)
        val endTemp = Regex(":").split(end, 0)
        try {
            val startHour = Integer.parseInt(startTemp[0])
            val startMinute = Integer.parseInt(startTemp[1])
            val endHour = Integer.parseInt(endTemp[0])
            val endMinute = Integer.parseInt(endTemp[1])
            if (startHour < 0 || startHour > 23 || startMinute < 0 || startMinute > 59 || endHour < 0 || endHour > 23 || endMinute < 0 || endMinute > 59) {
                return null
            }
            return intArrayOf(startHour * 100 + startMinute, endHour * 100 + endMinute)
        } catch (e: Exception) {
        }

        return null
    }

    fun shouldShowAd(): Boolean {
        var showAd = true
        val appConfig = AppUtils.appConfig
        if (appConfig != null) {
            if (appConfig.ignoreChargeAddresses != null && appConfig.ignoreChargeAddresses!!.isNotEmpty()) {
                val sourceTag = MyApplication.instance.getSourceTag()
                for (address in appConfig.ignoreChargeAddresses!!) {
                    // Because && binds tighter than ||, any one of three matches turns ads off
                    // before showAd is consulted: the entry is contained in the source tag extra,
                    // it equals the source tag, or it is contained in the source tag. With no
                    // config, or with showAd unset, the result is true.
                    if (MyApplication.instance.getSourceTagExtra() != null && MyApplication.instance.getSourceTagExtra()!!.contains(address) || address == sourceTag || sourceTag != null && sourceTag.contains(address)) {
                        return false
                    }
                }
            }
            if (appConfig.showAd != null) {
                showAd = appConfig.showAd!!
            }
        }
        return showAd
    }

    fun clearLoginRespData() {
        MMKV.defaultMMKV().remove(KEY_LOGIN_RESP_DATA)
    }

    fun clearUsername() {
        MMKV.defaultMMKV().remove(KEY_USERNAME)
    }

    fun getAppConfig(): AppConfig? = appConfig

    @get:JvmName("appConfigValue")
    val appConfig: AppConfig?
        get() {
            // A missing key or unparseable JSON yields null rather than an exception, and the
            // string is re-parsed on every read.
            val temp = MMKV.defaultMMKV().decodeString(KEY_APP_CONFIG)
            try {
                return JSON.parseObject(temp, AppConfig::class.java)
            } catch (e: Exception) {
            }

            return null
        }

    fun getAppLabel(): String = appLabel

    @get:JvmName("appLabelValue")
    val appLabel: String
        get() {
            // Falls back to an empty string if the package lookup throws.
            var label: CharSequence = ""
            try {
                val packageManager = context.packageManager
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                label = packageManager.getApplicationLabel(applicationInfo)
            } catch (e: Exception) {
            }

            return label.toString()
        }

    /**
     * 获取渠道信息
     */
    fun getChannel(): String = channel

    @get:JvmName("channelValue")
    val channel: String
        get() = SystemUtils.getApplicationMetaValue(context, "APP_CHANNEL")

    fun getLoginRespData(): LoginRespData? = loginRespData

    @get:JvmName("loginRespDataValue")
    val loginRespData: LoginRespData?
        get() {
            val temp = MMKV.defaultMMKV().decodeString(KEY_LOGIN_RESP_DATA)
            try {
                return JSON.parseObject(temp, LoginRespData::class.java)
            } catch (e: Exception) {
            }

            return null
        }

    fun getSmsTempCode(): String {
        val appConfig = AppUtils.appConfig
        return if (appConfig != null && appConfig.smsTempCode != null) {
            appConfig.smsTempCode!!
        } else ""
    }

    fun getPackageName(): String = packageName

    @get:JvmName("packageNameValue")
    val packageName: String
        get() = context.packageName

    val token: String?
        get() {
            // Null when no login response is stored or it has no tokenInfo.
            val respData = loginRespData
            return if (respData != null && respData.tokenInfo != null) {
                respData.tokenInfo!!.token
            } else null
        }

    fun getUsername(): String? = username

    @get:JvmName("usernameValue")
    val username: String?
        get() = MMKV.defaultMMKV().decodeString(KEY_USERNAME)

    fun getVersionCode(): Int = versionCode

    @get:JvmName("versionCodeValue")
    val versionCode: Int
        get() {
            var versionCode = 0
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // longVersionCode carries versionCodeMajor in its upper 32 bits, and toInt
                    // keeps only the lower 32, which hold the classic versionCode; any lookup
                    // failure leaves 0.
                    versionCode = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
                } else {
                    versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                }
            } catch (e: Exception) {
            }

            return versionCode
        }

    fun getVersionName(): String = versionName

    @get:JvmName("versionNameValue")
    val versionName: String
        get() {
            // Returned unchanged if getPackageInfo throws.
            var versionName = "1.0.0"
            try {
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
            }

            return versionName
        }

    val vipDaysLeft: Int
        get() {
            var daysLeft = 0

            val respData = loginRespData
            if (respData != null && respData.userInfo != null && respData.userInfo!!.vipExpires != null) {
                val vipExpire = respData.userInfo!!.vipExpires!!
                // Integer division truncates to whole days before one is added: 36 hours left
                // gives 1 and then 2, while anything under 24 hours gives 0 and leaves the result
                // at 0.
                val days = (vipExpire - System.currentTimeMillis()) / 1000 / 60 / 60 / 24
                if (days > 0L) {
                    daysLeft = days.toInt() + 1
                }
            }

            return daysLeft
        }

    /**
     * 充值是否可用
     */
    fun isChargeAvailable(): Boolean = isChargeAvailable

    @get:JvmName("isChargeAvailableValue")
    val isChargeAvailable: Boolean
        get() {
            val config = AppUtils.appConfig
            var isCharge = false
            if (config != null) {
                // A config without isCharge disables charging, as does one where neither payment
                // method is reported as supported.
                isCharge = config.isCharge ?: false
                if (isCharge && !isWechatPaySupported && !isAlipaySupported) {
                    isCharge = false
                }
                val temp = parseTimePeriod(config.chargeTimePeriod)
                // An empty or malformed chargeTimePeriod leaves isCharge as it is. Worked example
                // for 22:00-06:00, parsed as [2200, 600]: at 23:30 now=2330 is not below 2200, so
                // charging stays on; at 12:00 now=1200 is below 2200 and above 600, so charging
                // turns off.
                if (isCharge && !TextUtils.isEmpty(config.chargeTimePeriod) && temp != null) {
                    val calendar = Calendar.getInstance()
                    val now = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE)
                    // start<=now<=end -> isCharge=true; a window with start > end runs past midnight
                    isCharge = if (temp[0] <= temp[1]) now in temp[0]..temp[1] else !(now < temp[0] && now > temp[1])
                }
            }

            return isCharge
        }

    fun isVip(): Boolean = isVip

    @get:JvmName("isVipValue")
    val isVip: Boolean
        get() {
            val respData = loginRespData
            // A missing user or expiry counts as 0, so the result is false.
            val vipExpire = if (respData != null && respData.userInfo != null) respData.userInfo!!.vipExpires ?: 0L else 0L
            return vipExpire > System.currentTimeMillis()
        }

    /**
     * False when there is no stored login response, no userInfo or no id.
     */
    val hasUserId: Boolean
        get() = loginRespData?.userInfo?.id != null

    fun saveAppConfig(appConfig: AppConfig) {
        // Overwrites the whole stored config, and readers see it on their next access because
        // nothing is cached.
        MMKV.defaultMMKV().encode(KEY_APP_CONFIG, JSON.toJSONString(appConfig))
    }

    fun saveLoginRespData(respData: LoginRespData) {
        MMKV.defaultMMKV().encode(KEY_LOGIN_RESP_DATA, JSON.toJSONString(respData))
    }

    fun saveUsername(username: String) {
        MMKV.defaultMMKV().encode(KEY_USERNAME, username)
    }

    fun isAlipaySupported(): Boolean = isAlipaySupported

    @get:JvmName("isAlipaySupportedValue")
    val isAlipaySupported: Boolean
        get() {
            val config = AppUtils.appConfig
            return config != null && config.supportAlipay != null && config.supportAlipay!!
        }

    fun isWechatPaySupported(): Boolean = isWechatPaySupported

    @get:JvmName("isWechatPaySupportedValue")
    val isWechatPaySupported: Boolean
        get() {
            val config = AppUtils.appConfig
            // Unlike Alipay, which needs an explicit true, WeChat Pay counts as supported when
            // there is no config or the flag is unset.
            return if (config != null && config.supportWechatPay != null) config.supportWechatPay!! else true
        }

    fun updateNickname(nickname: String) {
        val respData = loginRespData
        if (respData != null) {
            if (respData.userInfo != null) {
                respData.userInfo!!.nickname = nickname
            }
            // Saved even when userInfo is null, in which case the stored data is rewritten without
            // the new nickname.
            saveLoginRespData(respData)
        }
    }

    fun updateToken(newToken: TokenInfo) {
        val respData = loginRespData
        if (respData != null) {
            // Nothing is written when no tokenInfo exists; only token and expiration are copied
            // from newToken.
            if (respData.tokenInfo != null) {
                respData.tokenInfo!!.token = newToken.token
                respData.tokenInfo!!.expiration = newToken.expiration
                saveLoginRespData(respData)
            }
        }
    }

    /**
     * Keys carry an AppUtils:: prefix within the default MMKV store; the stored JSON follows
     * AppConfig and LoginRespData as fastjson serialises them.
     */
    private val KEY_APP_CONFIG = "AppUtils::app_config"
    private val KEY_LOGIN_RESP_DATA = "AppUtils::login_resp_data"
    private val KEY_USERNAME = "AppUtils::username"
}
