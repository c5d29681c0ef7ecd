/*
 * A singleton that turns a PushMessage into a JPush alias call. A set binds this device to the
 * alias and a delete clears it. Each call passes the caller's sequence number to JPush to identify
 * that operation.
 */
package com.lanradex.appointment2.jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.lanradex.common.util.Logger

/**
 * Sets or deletes this device's JPush alias (the user id), so pushes reach the right user.
 */
class PushManager private constructor() {

    /**
     * type: TYPE_SET_ALIAS or TYPE_DELETE_ALIAS; a set takes effect only when enabled.
     */
    class PushMessage {
        var type: Int = 0
        var alias: String? = null
        var enabled: Boolean = false
    }

    fun send(context: Context, sequence: Int, message: PushMessage) {
        Logger.d("PushManager", "send: sequence = $sequence, type = ${message.type}, alias = ${message.alias}")
        // A type other than 2 or 3 matches no branch, so the message is only logged.
        when (message.type) {
            TYPE_SET_ALIAS -> {
                val alias = message.alias
                // A set with enabled false or a null alias makes no JPush call at all.
                if (message.enabled && alias != null) {
                    JPushInterface.setAlias(context, sequence, alias)
                }
            }
            // A delete ignores alias and enabled.
            TYPE_DELETE_ALIAS -> JPushInterface.deleteAlias(context, sequence)
        }
    }

    companion object {
        const val TYPE_SET_ALIAS = 2
        const val TYPE_DELETE_ALIAS = 3

        /**
         * Callers pre-increment it, so each send carries a new number.
         */
        @JvmField
        var sequence: Int = 0

        /**
         * Created when the companion loads; getInstance always returns this same instance.
         */
        private val manager = PushManager()

        @JvmStatic
        fun getInstance(): PushManager = manager
    }
}
