/*
 * Holder for one dated entry: its id, owner id, topic, counting type and time, all nullable.
 */
package com.lanradex.appointment2.data.entity

class LoversDay {
    var id: String? = null
    var userId: String? = null
    var topic: String? = null
    /**
     * 0 counts the days since the date, any other value counts down to it.
     */
    var type: Int? = null
    var time: Long? = null
}
