/*
 * Talks to the server for the message screen. loadMessages fetches the list into messages and, on
 * success, calls markRead, which posts ACTION_ON_MSG_READ on EventBus once the server accepts it.
 * answerBindRequest posts agree or refuse for one message. Afterwards it refreshes the couple
 * (only on agree) and reloads the list. On any failure, messages keeps its previous value;
 * failures are logged, and bind answers also show a toast.
 */
package com.lanradex.appointment2.ui.msg

import androidx.lifecycle.MutableLiveData
import com.lanradex.appointment2.data.entity.Msg
import com.lanradex.appointment2.data.entity.MsgResp
import com.lanradex.appointment2.data.entity.Resp
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.ui.main.MainViewModel
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.net.converter.JsonResponseConverter
import org.greenrobot.eventbus.EventBus

/**
 * The user's messages, newest first. Loading them marks them all read.
 */
class MsgViewModel : BaseViewModel() {

    /**
     * Starts empty, so bindings see a list before the first load returns.
     */
    val messages = MutableLiveData<List<Msg>>().apply {
        value = listOf()
    }

    fun loadMessages() {
        HttpUtil.get("/msg/list", JsonResponseConverter(MsgResp::class.java),
            object : ResponseCallback<MsgResp>() {
                override fun onSuccess(resp: MsgResp) {
                    if (resp.isSuccessful) {
                        // A successful response without data clears the list rather than keeping
                        // old rows.
                        messages.value = resp.data ?: listOf()
                        // Runs only after a successful load, so nothing is marked read when the
                        // list failed to arrive.
                        markRead()
                    } else {
                        Logger.e("MsgViewModel", "消息列表获取失败：" + resp.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.e("MsgViewModel", "消息列表获取失败：" + t.message)
                }
            })
    }

    /**
     * Agrees to or refuses a pending bind request. Agreeing makes the couple, so the couple is
     * fetched again (which posts ACTION_ON_BOND for the tabs).
     */
    fun answerBindRequest(msg: Msg, agree: Boolean) {
        val path = if (agree) "/couple/bind/agree" else "/couple/bind/refuse"
        // The server knows the request by msgId alone; agree and refuse differ only in the path.
        HttpUtil.post(path, hashMapOf<String, Any?>("msgId" to msg.id), JsonResponseConverter(Resp::class.java),
            object : ResponseCallback<Resp>() {
                override fun onSuccess(resp: Resp) {
                    if (resp.isSuccessful) {
                        ToastUtils.showShort(if (agree) "已同意，你们已绑定情侣关系" else "已拒绝绑定请求")
                        if (agree) {
                            MainViewModel.requestCouple()
                        }
                        // Reloading also runs markRead again once the new list arrives.
                        loadMessages()
                    } else {
                        ToastUtils.showShort(resp.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    ToastUtils.showShort("操作失败，请稍后重试")
                    Logger.e("MsgViewModel", "绑定请求处理失败：" + t.message)
                }
            })
    }

    private fun markRead() {
        HttpUtil.post("/msg/read", hashMapOf<String, Any?>(), JsonResponseConverter(Resp::class.java),
            object : ResponseCallback<Resp>() {
                override fun onSuccess(resp: Resp) {
                    if (resp.isSuccessful) {
                        // Posted as a plain string; subscribers compare the action text, as
                        // PathTabFragment.onEvent does for its own actions.
                        EventBus.getDefault().post("com.lanradex.appointment.ACTION_ON_MSG_READ")
                    } else {
                        Logger.e("MsgViewModel", "消息标记已读失败：" + resp.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.e("MsgViewModel", "消息标记已读失败：" + t.message)
                }
            })
    }
}
