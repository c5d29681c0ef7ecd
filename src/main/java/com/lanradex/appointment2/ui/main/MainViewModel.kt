/*
 * Holds the main screen's LiveData and click handlers, and loads two things from the server: the
 * unread count, reduced to a yes-or-no flag, and the couple, kept in MyApplication. The couple
 * load lives in the companion so it runs without a view model, and it signals partner changes as
 * EventBus strings. All callbacks arrive on the main thread, so LiveData is set through value.
 */
package com.lanradex.appointment2.ui.main

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.data.entity.CoupleResp
import com.lanradex.appointment2.data.entity.IntResp
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.common.util.Logger
import com.lanradex.common.util.UiUtils
import com.lanradex.net.converter.JsonResponseConverter
import org.greenrobot.eventbus.EventBus

/**
 * The main screen: the tab title, the selected tab and the unread-message icon.
 */
class MainViewModel : BaseViewModel() {

    val title = MutableLiveData<String>()
    val currentTab = MutableLiveData<Int>()
    /**
     * Starts false, so observers see no unread messages before the first answer.
     */
    val hasUnread = MutableLiveData<Boolean>().apply {
        value = false
    }

    fun setCurrentTab(tab: Int) {
        currentTab.value = tab
    }

    /**
     * The title-bar menu button: the bind screen without a partner, else the unbind screen.
     */
    fun onBindClick(v: View) {
        // Navigation needs an Activity, so it is found from the clicked view's context.
        val activity = UiUtils.getActivityByContext(v.context)
        // Decided from the cached otherHalfInfo, which requestCouple keeps current.
        if (MyApplication.getInstance().otherHalfInfo == null) {
            ActivityNavigator.startBindActivity(activity)
        } else {
            ActivityNavigator.startUnbindActivity(activity)
        }
    }

    /**
     * The message icon opens the message list.
     */
    fun onMessageClick(v: View) {
        ActivityNavigator.startMsgActivity(UiUtils.getActivityByContext(v.context))
    }

    fun fetchUnreadCount() {
        HttpUtil.get("/msg/unread/count", JsonResponseConverter(IntResp::class.java),
            object : ResponseCallback<IntResp>() {
                override fun onSuccess(resp: IntResp) {
                    if (resp.isSuccessful) {
                        // A null count counts as zero. For example, 3 sets true and 0 sets false.
                        hasUnread.value = (resp.data ?: 0) > 0
                    } else {
                        // On failure, hasUnread keeps its last value.
                        Logger.e("MainViewModel", "未读消息数获取失败：" + resp.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.e("MainViewModel", "未读消息数获取失败：" + t.message)
                }
            })
    }

    fun fetchCouple() {
        // Delegates to the companion, so code without this view model can refresh the couple the
        // same way.
        requestCouple()
    }

    companion object {

        /**
         * Loads the couple into MyApplication. A partner who appears posts ACTION_ON_BOND, one who
         * is gone (unbound from the other side) posts ACTION_ON_UNBIND, so the tabs follow.
         */
        fun requestCouple() {
            HttpUtil.get("/couple/info", JsonResponseConverter(CoupleResp::class.java),
                object : ResponseCallback<CoupleResp>() {
                    override fun onSuccess(resp: CoupleResp) {
                        if (!resp.isSuccessful) {
                            Logger.e("MainViewModel", "情侣信息获取失败：" + resp.msg)
                            // A failure answer leaves the cached couple untouched.
                            return
                        }
                        val app = MyApplication.getInstance()
                        // Read before overwriting, so the old partner state can be compared with
                        // the new one.
                        val hadPartner = app.otherHalfInfo != null
                        app.couple = resp.data
                        app.otherHalfInfo = resp.data?.otherHalfInfo
                        // For example, no partner before and one now posts ACTION_ON_BOND, and one
                        // before and none now posts ACTION_ON_UNBIND. No change posts nothing,
                        // even when the partner is a different person.
                        if (!hadPartner && app.otherHalfInfo != null) {
                            EventBus.getDefault().post("com.lanradex.appointment.ACTION_ON_BOND")
                        } else if (hadPartner && app.otherHalfInfo == null) {
                            EventBus.getDefault().post("com.lanradex.appointment.ACTION_ON_UNBIND")
                        }
                    }

                    override fun onError(t: Throwable) {
                        Logger.e("MainViewModel", "情侣信息获取失败：" + t.message)
                    }
                })
        }
    }
}
