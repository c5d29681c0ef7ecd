/*
 * Holder for one couple record: its id, creation time and the partner's details.
 */
package com.lanradex.appointment2.data.entity

class Couple {
    var id: String? = null
    var createTime: Long? = null
    var otherHalfInfo: OtherHalfInfo? = null
}
