/*
 * Holds the form state for a new anniversary and posts it to the server. setDate keeps both a
 * display label and the raw milliseconds. saveLoversDay checks that the topic and time are set,
 * raises loading, and sends a JSON body with the logged-in user's id. Both request callbacks clear
 * loading and publish the outcome wrapped in an Event, which the activity turns into a toast.
 */
package com.lanradex.appointment2.ui.day

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.lanradex.appointment2.data.entity.Resp
import com.lanradex.appointment2.entity.Event
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.net.converter.JsonResponseConverter
import java.text.SimpleDateFormat
import java.util.Locale

class AddLoversDayViewModel : BaseViewModel() {

    val topic = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val dateText = MutableLiveData<String>()
    /**
     * Starts at 0, so a save without picking a type sends 0 and the type.value!! read succeeds.
     */
    val type = MutableLiveData<Int>().apply { value = 0 }

    val result = MutableLiveData<Event<Boolean>>()

    /**
     * 0 means no date has been picked, and saveLoversDay refuses to save while it is 0; only
     * setDate can change it.
     */
    var selectedTime = 0L
        private set

    fun setDate(date: Long) {
        // The pattern has no zero padding, so month and day show as one digit when below ten.
        dateText.value = SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date)
        this.selectedTime = date
    }

    fun saveLoversDay(v: View) {
        // isEmpty is true for null as well as an empty string, so a field the user never touched
        // is caught here too.
        if (TextUtils.isEmpty(topic.value)) {
            ToastUtils.showShort("纪念日主题不能为空")
            return
        }

        if (selectedTime == 0L) {
            ToastUtils.showShort("纪念日时间不能为空")
            return
        }

        // Raised before the request starts so the activity shows its progress dialog while the
        // post is in flight.
        loading.value = true

        val json = JSONObject().run {
            // Requires login data with a user id; a null anywhere in this chain throws here, after
            // loading has already been set to true.
            put("userId", AppUtils.loginRespData!!.userInfo!!.id!!)
            put("topic", topic.value!!)
            put("type", type.value!!)
            put("time", selectedTime)
            toJSONString()
        }

        // Both callbacks clear loading before setting result. The dialog therefore closes on
        // success and on error alike, and data.isSuccessful alone decides which toast appears.
        HttpUtil.post("/couple/loversday/add", json,
            JsonResponseConverter(Resp::class.java), object : ResponseCallback<Resp>() {
                override fun onSuccess(data: Resp) {
                    loading.value = false
                    result.value = Event(data.isSuccessful)
                    Logger.d("AddLoversDayViewModel", "纪念日添加结果：${data.msg}")
                }

                override fun onError(throwable: Throwable) {
                    loading.value = false
                    result.value = Event(false)
                    Logger.d("AddLoversDayViewModel", "纪念日添加失败：${throwable.message}")
                }
            })
    }
}
