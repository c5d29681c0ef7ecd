/*
 * Holder for one message; type is non-null and starts at 0, while status, read and every other
 * field start as null until set or parsed.
 */
package com.lanradex.appointment2.data.entity

class Msg {
    var id: String? = null
    /**
     * 1 a bind request, 0 a notice. A field, because MsgItemBindingImpl reads it directly.
     */
    @JvmField
    var type: Int = 0
    var content: String? = null
    var fromUserId: String? = null
    var fromUsername: String? = null
    /**
     * 0 pending, 1 agreed, 2 refused.
     */
    var status: Int? = null
    var read: Boolean? = null
    var createTime: Long? = null
}
