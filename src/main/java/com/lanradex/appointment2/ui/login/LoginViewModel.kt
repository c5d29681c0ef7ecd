/*
 * Backs the login layout with LiveData fields and click handlers. Login sends the phone and code
 * through HttpUtil and shows a status message while waiting; on success it stores an auto-login
 * flag and emits loginSuccessEvent. Verification codes are requested through SMSSDK, and
 * smsHandler, registered in onCreate and unregistered in onDestroy, reports the results on the
 * main thread. A timer started in onCreate recomputes the send button label from the stored time
 * of the last successful send, so the 60-second cooldown survives the screen being recreated.
 */
package com.lanradex.appointment2.ui.login

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.lanradex.appointment2.entity.Event
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.ui.dialog.AlertDialogBuilder
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.appointment2.util.PhoneValidator
import com.lanradex.common.base.entity.AbstractTimer
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.common.util.UiUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class LoginViewModel : BaseViewModel() {
    val slogan = MutableLiveData<String>().apply {
        value = AppUtils.getAppLabel() + "，轻松查看Ta位置"
    }
    val phone = MutableLiveData<String>().apply {
        value = AppUtils.getUsername()
    }
    val code = MutableLiveData<String>()
    private val countdownTimer = object : AbstractTimer(true) {
        override fun onTick() {
            updateCountdown()
        }
    }
    val sendCodeButtonText = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String>()
    val loginSuccessEvent = MutableLiveData<Event<Unit>>()
    val agreementChecked = MutableLiveData<Boolean>().apply {
        value = false
    }
    val loginEnabled = MutableLiveData<Boolean>().apply {
        value = true
    }

    fun toggleAgreement(v: View) {
        // Uses !!, so it relies on the value never being null; it starts false and the activity
        // sets it to true.
        agreementChecked.value = !agreementChecked.value!!
    }

    override fun onCreate(owner: LifecycleOwner) {
        countdownTimer.start(0, 100)
        SMSSDK.registerEventHandler(smsHandler)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        countdownTimer.stop()
        SMSSDK.unregisterEventHandler(smsHandler)
    }

    fun login(v: View) {
        val phoneNum = phone.value
        // A null phone or code returns silently, while an empty string is still sent to the
        // server.
        if (phoneNum == null) return
        val verificationCode = code.value
        if (verificationCode == null) return
        // Only an explicit false blocks login; a null value passes this check.
        if (agreementChecked.value == false) {
            val activity = UiUtils.getActivityByContext(v.context)
            AlertDialogBuilder(activity)
                    .setMessage("请先点击页面底部的《用户协议》和《隐私政策》，阅读后勾选同意才能使用我们的服务。")
                    .setPositiveButton("好的", null)
                    .show()
            return
        }
        statusMessage.value = "登录中..."
        // The callback clears the status message first, so the loading dialog closes on both
        // success and failure.
        HttpUtil.login(phoneNum, verificationCode) { isSuccess, errorMessage, resp ->
            statusMessage.value = null
            if (isSuccess) {
                if (resp?.register == true) {
                    // 注册用户
                    MobclickAgent.onEvent(v.context, "register", AppUtils.getChannel())
                }
                MMKV.defaultMMKV().encode("auto_login", true)
                loginSuccessEvent.value = Event(Unit)
            } else {
                ToastUtils.showShort(errorMessage)
            }
        }
    }

    fun sendVerificationCode(v: View) {
        // The text matches the idle label only when no cooldown is running, so taps during the
        // countdown, or before the first timer tick sets any text, do nothing.
        if (sendCodeButtonText.value != "获取验证码") return
        if (TextUtils.isEmpty(this.phone.value)) {
            ToastUtils.showShort("手机号不能为空")
        } else if (PhoneValidator.isValidPhone(this.phone.value)) {
            statusMessage.value = "正在获取验证码..."
            val tempCode = AppUtils.getSmsTempCode()
            // A non-empty temporary code selects the overload that takes it; otherwise the plain
            // overload is used, both with country code 86.
            if (TextUtils.isEmpty(tempCode)) {
                SMSSDK.getVerificationCode("86", phone.value)
            } else {
                SMSSDK.getVerificationCode(tempCode, "86", phone.value)
            }
        } else {
            ToastUtils.showShort("手机号错误")
        }
    }

    fun openPrivacyPolicy(v: View) {
        ActivityNavigator.startWebViewActivity(v.context, "https://pages.example/publichtml/app/policy.html", "隐私政策")
    }

    fun openUserAgreement(v: View) {
        ActivityNavigator.startWebViewActivity(v.context, "https://pages.example/publichtml/app/agreement.html", "用户协议")
    }

    private val smsHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            // LiveData.value may only be set on the main thread, so all handling is posted there.
            AndroidSchedulers.mainThread().scheduleDirect(Runnable {
                if (data is Throwable) {
                    statusMessage.value = null
                    // A failure without a message clears the dialog and returns without any toast.
                    val msg = data.message ?: return@Runnable
                    try {
                        val jsonObject = JSONObject(msg)
                        Logger.e("LoginViewModel", "mob error: $jsonObject")
                        // status codes reported by the SMS SDK
                        val errorStr: String
                        // The message is parsed as JSON and its status is mapped to a toast text;
                        // several codes share a text, and any unlisted code logs and falls back to
                        // the send-failure text.
                        when (jsonObject.getInt("status")) {
                            457 -> errorStr = "手机号错误"
                            603 -> errorStr = "手机号错误"
                            464, 465, 463 -> errorStr = "验证码发送失败"
                            478, 477, 472 -> errorStr = "验证码发送失败"
                            468 -> errorStr = "验证码错误"
                            467 -> errorStr = "验证码无法验证"
                            else -> {
                                Logger.e("LoginViewModel", "Mob平台受限了")
                                errorStr = "验证码发送失败"
                            }
                        }
                        ToastUtils.showShort(errorStr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    statusMessage.value = null
                    // Only a completed send stores the timestamp, which starts the countdown on
                    // the next tick.
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        // 获取验证码成功
                        MMKV.defaultMMKV().encode("sms_last_send_time", System.currentTimeMillis())
                        ToastUtils.showShort("验证码发送成功")
                    }
                }
            })
        }
    }

    private fun updateCountdown() {
        // decodeLong gives 0 for a missing key, so before any send the difference is huge and the
        // idle label shows.
        val lastTime = MMKV.defaultMMKV().decodeLong("sms_last_send_time")
        val diff = (System.currentTimeMillis() - lastTime) / 1000
        // Uses whole seconds: a send 45.7 s ago gives diff 45 and the label 15; from 60 s on, the
        // label returns to the send prompt.
        sendCodeButtonText.value = if (diff >= 60) "获取验证码" else (60 - diff).toString()
    }
}
