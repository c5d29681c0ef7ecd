/*
 * Receives JPush custom messages and rebroadcasts each one as a PushMsg for EventBus subscribers.
 */
package com.lanradex.appointment2.jpush

import android.content.Context
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.fastjson.JSON
import com.lanradex.common.util.Logger
import org.greenrobot.eventbus.EventBus

/**
 * Turns a JPush custom message (JSON such as {"msgType":"1"}) into a PushMsg on EventBus.
 */
class PushReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        Logger.d("PushReceiver", "onMessage: $customMessage")
        // A body that fails to parse is logged and dropped. A null parse result also returns
        // early, so subscribers only ever receive a non-null PushMsg.
        val pushMsg = try {
            JSON.parseObject(customMessage.message, PushMsg::class.java)
        } catch (e: Exception) {
            Logger.e("PushReceiver", "推送消息解析失败：" + e.message)
            null
        } ?: return
        EventBus.getDefault().post(pushMsg)
    }
}
