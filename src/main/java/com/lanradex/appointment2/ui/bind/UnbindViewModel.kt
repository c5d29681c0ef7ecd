/*
 * Backs the unbind screen: it exposes the partner's name and a fixed relation label for display
 * and, after the user confirms in a dialog, posts the couple id to /couple/unbind. A successful
 * reply or code 317 counts as done: it fires unbindSuccess, clears the stored partner and
 * broadcasts a string event on the default EventBus. Any other reply, and any network error,
 * clears loading and shows a failure toast instead.
 */
package com.lanradex.appointment2.ui.bind

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.R
import com.lanradex.appointment2.data.entity.Resp
import com.lanradex.appointment2.entity.Event
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.ui.dialog.AlertDialogBuilder
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.common.util.UiUtils
import com.lanradex.net.converter.JsonResponseConverter
import org.greenrobot.eventbus.EventBus

class UnbindViewModel: BaseViewModel() {

    val loading = MutableLiveData<Boolean>()

    /**
     * Read once when the view model is built; clearing the partner later does not update it.
     */
    val partnerName = MutableLiveData<String>().apply {
        value = MyApplication.instance.otherHalfInfo?.username
    }
    val relationLabel = MutableLiveData<String>().apply {
        value = "情侣关系"
    }

    val unbindSuccess = MutableLiveData<Event<Unit>>()

    /**
     * The view is used only to find the activity that hosts the confirmation dialog.
     */
    fun onUnbindClick(v: View) {
        val activity = UiUtils.getActivityByContext(v.context)
        AlertDialogBuilder(activity)
                .setMessage("解除关系后将无法查看对方位置、约会计划、纪念日等信息，确认解除吗？")
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton("确定解除", View.OnClickListener {
                    loading.value = true
                    val params = HashMap<String, Any>()
                    // Both !! operators throw if the partner or its coupleId is null when the user
                    // confirms.
                    params["id"] = MyApplication.instance.otherHalfInfo!!.coupleId!!

                    HttpUtil.post("/couple/unbind", params, JsonResponseConverter<Resp>(Resp::class.java),
                            object : ResponseCallback<Resp>() {

                                override fun onError(t: Throwable) {
                                    loading.value = false
                                    ToastUtils.showShort("解除关系失败")
                                    Logger.e("UnbindViewModel", "解绑失败：${t.message}")
                                }

                                override fun onSuccess(resp: Resp) {
                                    loading.value = false
                                    // Code 317 is handled the same as a successful reply.
                                    if (resp.isSuccessful || resp.code == 317) {
                                        // setValue notifies an active observer at once, so the
                                        // activity's toast and finish run before the partner is
                                        // cleared on the next line.
                                        unbindSuccess.value = Event(Unit)
                                        MyApplication.instance.otherHalfInfo = null
                                        // Subscribers to String events on the default bus receive
                                        // this action string.
                                        EventBus.getDefault().post("com.lanradex.appointment.ACTION_ON_UNBIND")
                                    } else {
                                        ToastUtils.showShort("解除关系失败")
                                        Logger.e("UnbindViewModel", "解绑失败：${resp.msg}")
                                    }
                                }
                            })

                })
                .show()
    }

}
