/*
 * Holds the add-appointment form state and posts it to the server. The activity fills timeText and
 * selectedTime through setTime, and fills address and addressText after an address pick. The other
 * text LiveData fields are bound to inputs. submit checks topic, time and address in that order,
 * builds a JSON body, and reports the outcome through loading and the one-shot resultEvent.
 */
package com.lanradex.appointment2.ui.appointment

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.lanradex.appointment2.entity.AddressBean
import com.lanradex.appointment2.entity.Event
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.data.entity.Resp
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.net.converter.JsonResponseConverter

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 添加约会viewmodel
 */
class AddPlanViewModel : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()//保存中 LoadingDialog显示与消失

    val timeText = MutableLiveData<String>()//时间
    val addressText = MutableLiveData<String>()//地址
    val topicText = MutableLiveData<String>()//主题
    val remarkText = MutableLiveData<String>()//备注

    val resultEvent = MutableLiveData<Event<Boolean>>()//保存结果

    /**
     * 0 means no time has been chosen yet, and submit rejects it.
     */
    var selectedTime : Long = 0//选择时间（毫秒）
        private set

    var address : AddressBean? = null//选中地址

    /**
     * 设置时间
     * @param time 以毫秒为单位的时间戳
     */
    fun setTime(time: Long) {
        // For display only: year, month and day without zero padding, then the weekday and 24-hour
        // time, in the device's default time zone; the raw milliseconds go to the server.
        timeText.value = SimpleDateFormat("yyyy年M月d日 E HH:mm", Locale.CHINA).format(time)
        selectedTime = time
    }

    /**
     * 提交
     */
    fun submit(v : View) {

        // Each failed check shows a toast and returns before loading is set, so no dialog appears.
        if(TextUtils.isEmpty(topicText.value)) {
            ToastUtils.showShort("约会主题不能为空")
            return
        }

        if(selectedTime == 0L)
        {
            ToastUtils.showShort("约会时间不能为空")
            return
        }

        if(address == null) {
            ToastUtils.showShort("约会地点不能为空")
            return
        }

        loading.value = true
        val json = JSONObject().apply {
            // !! throws if no logged-in user data is stored.
            put("userId", AppUtils.getLoginRespData()!!.userInfo!!.id!!)
            put("content", topicText.value!!)
            // remark is left out when it is null or empty.
            if(!TextUtils.isEmpty(remarkText.value)) {
                put("remark", remarkText.value!!)
            }
            put("lng", address!!.lng)
            put("lat", address!!.lat)
            put("simpleAddress", address!!.simpleAddress)
            put("fullAddress", address!!.fullAddress)
            put("time", selectedTime)
        }.toJSONString()
        HttpUtil.post("/couple/appointmentplan/add", json, JsonResponseConverter(Resp::class.java), object : ResponseCallback<Resp>() {
            override fun onSuccess(resp: Resp) {
                // loading is cleared before the event is set, so the dialog is dismissed before
                // the activity shows a toast or finishes.
                loading.value = false
                resultEvent.value = Event(resp.isSuccessful)
                Logger.d("AddPlanViewModel", "约会添加结果：" + resp.msg)
            }

            // Any failure reported to onError counts as an unsuccessful result.
            override fun onError(throwable: Throwable) {
                loading.value = false
                resultEvent.value = Event(false)
                Logger.d("AddPlanViewModel", "约会添加失败：" + throwable.message)
            }
        })
    }

}
