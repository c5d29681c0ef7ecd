/*
 * Holds the appointment plan list and a loading flag as LiveData, and fills them from HTTP calls.
 * loadPlans replaces the list on a successful query. deletePlan calls loadPlans after a successful
 * delete, so the screen always comes from a fresh query and is never edited locally. Both calls
 * set the loading flag before the request and clear it in every callback.
 */
package com.lanradex.appointment2.ui.appointment

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lanradex.appointment2.data.entity.AppointmentPlan
import com.lanradex.appointment2.data.entity.AppointmentPlanResp
import com.lanradex.appointment2.data.entity.Resp
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.common.util.UiUtils
import com.lanradex.net.converter.JsonResponseConverter

class AppointmentTabViewModel : BaseViewModel() {
    val plansData = MutableLiveData<List<AppointmentPlan>>()

    val loadingData = MutableLiveData<Boolean>()

    /**
     * Seeds both LiveData values so observers see an empty list and not-loading before the first
     * response arrives.
     */
    init {
        plansData.value = emptyList()
        loadingData.value = false
    }

    fun onAddClick(v: View) {
        // Resolves the hosting activity from the clicked view's context so the add screen can be
        // started from a binding click.
        val activity = UiUtils.getActivityByContext(v.context)
        ActivityNavigator.startAddPlanActivity(activity)
    }

    fun loadPlans() {
        // setValue is only allowed on the main thread, so this method and the callbacks below must
        // run there.
        loadingData.value = true
        HttpUtil.get(
            "/couple/appointmentplan/query",
            JsonResponseConverter(AppointmentPlanResp::class.java),
            object : ResponseCallback<AppointmentPlanResp>() {
                override fun onError(throwable: Throwable) {
                    loadingData.value = false
                    Logger.e("AppointmentTabViewModel", "约会列表获取失败：" + throwable.message)
                }

                override fun onSuccess(resp: AppointmentPlanResp) {
                    loadingData.value = false
                    // A failed response or error keeps the previously shown list; a successful
                    // response with no data clears it.
                    if (resp.isSuccessful) {
                        plansData.value = resp.data ?: emptyList()
                    } else {
                        Logger.e("AppointmentTabViewModel", "约会列表获取失败：msg = " + resp.msg)
                    }
                }
            })
    }

    fun deletePlan(plan: AppointmentPlan) {
        // The plan id is appended directly to the query string, so the server receives it in its
        // string form.
        loadingData.value = true
        HttpUtil.get(
            "/couple/appointmentplan/delete?id=" + plan.id,
            JsonResponseConverter(Resp::class.java),
            object : ResponseCallback<Resp>() {
                override fun onError(throwable: Throwable) {
                    loadingData.value = false
                    ToastUtils.showShort("删除失败")
                    Logger.e(
                        "AppointmentTabViewModel",
                        "约会计划删除失败：" + throwable.message
                    )
                }

                override fun onSuccess(resp: Resp) {
                    loadingData.value = false
                    // On success the flag set false above goes back to true as loadPlans starts,
                    // so loading is reported twice in a row.
                    if (resp.isSuccessful) {
                        loadPlans()
                    } else {
                        ToastUtils.showShort("删除失败")
                        Logger.e(
                            "AppointmentTabViewModel",
                            "约会计划删除失败：msg = " + resp.msg
                        )
                    }
                }
            })
    }
}
