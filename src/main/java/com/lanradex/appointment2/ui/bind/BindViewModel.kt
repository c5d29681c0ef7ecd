/*
 * Validates a phone number entered for partner binding and sends the bind request, reporting the
 * outcome through LiveData fields that a screen observes. bind is the click entry point: it stops
 * early when a partner is already set, the number fails validation, or the number is the user's
 * own username. Non-VIP users are then sent through a reward-video or pay dialog when charging is
 * available; everyone else goes straight to requestBind. requestBind posts the number and turns
 * the server reply into exactly one of bindSuccess, conflictEvent or errorMessage. The phone field
 * is the state both methods share, so it must be filled before bind runs.
 */
package com.lanradex.appointment2.ui.bind

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lanradex.appointment2.AdFactory
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.R
import com.lanradex.appointment2.data.entity.Resp
import com.lanradex.appointment2.entity.Event
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.ui.dialog.AlertDialogBuilder
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.appointment2.util.PhoneValidator
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.common.util.UiUtils
import com.lanradex.net.converter.JsonResponseConverter

class BindViewModel : BaseViewModel() {

    /**
     * Computed once when the view model is built, so a wxAppId that appears later is not reflected
     * here.
     */
    val wxAppIdPresent: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = (MyApplication.instance.appShareInfo?.wxAppId != null)
    }

    /**
     * Holds the entered number that bind validates and requestBind sends; it is reset to an empty
     * string after a successful bind.
     */
    val phone = MutableLiveData<String>()

    val loading = MutableLiveData<Boolean>()

    /**
     * Fires only when the server answers the bind request with code 307.
     */
    val conflictEvent = MutableLiveData<Event<Unit>>()

    val errorMessage = MutableLiveData<Event<String>>()

    val bindSuccess = MutableLiveData<Event<Unit>>()

    /**
     * The view is used only to reach its hosting activity for dialogs and navigation.
     */
    fun bind(v: View) {
        val context = v.context
        val activity = UiUtils.getActivityByContext(context)
        // This check runs before phone validation, so a user who already has a partner sees this
        // blocking dialog even when the number field is empty.
        if (MyApplication.instance.otherHalfInfo != null) {
            AlertDialogBuilder(activity)
                    .setMessage("请先与当前对象解除关系再绑定新对象")
                    .setCancelable(false)
                    .setPositiveButton("确定", null)
                    .show()
            return
        }

        if (!PhoneValidator.isValid(phone.value)) {
            ToastUtils.showShort("手机号码不正确")
            return
        }
        if (AppUtils.getUsername() == phone.value) {
            ToastUtils.showShort("不能绑定自己")
            return
        }

        // The paid gate applies only when charging is available and the user is not a VIP; in
        // every other case the request is sent directly.
        if (AppUtils.isChargeAvailable() && !AppUtils.isVip()) {
            if (MyApplication.instance.isShareEnabled) {
                AlertDialogBuilder(activity)
                        .setMessage("您可点击\"看视频\"获取免费体验资格，或点击\"开通会员\"解锁全部特权。")
                        .setNegativeButton("看视频", View.OnClickListener {
                            AdFactory.showRewardVideo(activity, "需要看完视频才能获取体验资格哦", -1) { finish ->
                                if (!finish) {
                                    requestBind()
                                }
                            }
                        })
                        .setPositiveButton("开通会员", View.OnClickListener {
                            ActivityNavigator.startPayActivity(activity)
                        })
                        .show()
            } else {
                // With sharing disabled there is no video option, so the user goes straight to the
                // pay screen.
                ActivityNavigator.startPayActivity(activity)
            }
        } else {
            requestBind()
        }
    }

    fun requestBind() {
        loading.value = true
        val params = HashMap<String, Any>()
        // The !! throws a NullPointerException if this is called while phone holds no value.
        params["username"] = phone.value!!
        HttpUtil.post("/couple/bind", params, JsonResponseConverter<Resp>(Resp::class.java), object : ResponseCallback<Resp>() {

            override fun onError(throwable: Throwable) {
                loading.value = false
                Logger.e("BindViewModel", "定位请求发送失败：${throwable.message}")
                errorMessage.value = Event(MyApplication.instance.getString(R.string.server_access_fail_try_later))
            }

            override fun onSuccess(resp: Resp) {
                loading.value = false
                // A successful reply takes precedence; any other code besides 307 falls through to
                // showing the server's message.
                if (resp.isSuccessful) {
                    bindSuccess.value = Event(Unit)
                    phone.value = ""
                } else if (resp.code == 307) {
                    conflictEvent.value = Event(Unit)
                } else {
                    errorMessage.value = Event(resp.msg)
                }
            }
        })
    }

}
