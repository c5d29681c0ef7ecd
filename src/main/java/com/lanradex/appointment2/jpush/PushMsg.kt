package com.lanradex.appointment2.jpush

/**
 * A custom push message: msgType "1" a new unread message, "2" the couple changed.
 */
class PushMsg {
    var msgType: String? = null
}
