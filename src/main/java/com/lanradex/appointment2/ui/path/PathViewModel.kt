/*
 * Loads one user's track for one day and exposes title, loading and track to PathActivity and its
 * layout. loadTrack sets the date title and the loading flag at once, then fills track from the
 * server reply. On failure, track is left unchanged and a toast is shown.
 */
package com.lanradex.appointment2.ui.path

import androidx.lifecycle.MutableLiveData
import com.lanradex.appointment2.data.entity.UserLocation
import com.lanradex.appointment2.data.entity.UserLocationResp
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.net.converter.JsonResponseConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One user's track for one day, oldest point first.
 */
class PathViewModel : BaseViewModel() {

    val title = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>().apply {
        value = false
    }
    val track = MutableLiveData<List<UserLocation>>()

    fun loadTrack(userId: String, date: Long) {
        // The day start in ms is formatted as year-month-day in local time, followed by the track
        // suffix.
        title.value = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(date)) + " 轨迹"
        loading.value = true
        // The date goes to the server as the raw ms value, not as the formatted day.
        HttpUtil.get("/location/track?userId=$userId&date=$date",
            JsonResponseConverter(UserLocationResp::class.java),
            object : ResponseCallback<UserLocationResp>() {
                override fun onSuccess(resp: UserLocationResp) {
                    // Cleared in both onSuccess and onError, so the indicator does not stay on
                    // after any reply.
                    loading.value = false
                    if (resp.isSuccessful) {
                        val points = resp.data ?: listOf()
                        // An empty day still sets track after the toast, and drawTrack then draws
                        // nothing.
                        if (points.isEmpty()) {
                            ToastUtils.showShort("当天没有轨迹")
                        }
                        track.value = points
                    } else {
                        ToastUtils.showShort(resp.msg)
                        Logger.e("PathViewModel", "轨迹获取失败：" + resp.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    loading.value = false
                    ToastUtils.showShort("轨迹获取失败")
                    Logger.e("PathViewModel", "轨迹获取失败：" + t.message)
                }
            })
    }
}
