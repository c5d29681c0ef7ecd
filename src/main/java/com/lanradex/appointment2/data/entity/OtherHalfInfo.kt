/*
 * Holder for the partner's couple id, user id, name, VIP expiry and a UserLocation, all nullable.
 */
package com.lanradex.appointment2.data.entity

/**
 * The partner as seen from the current user.
 */
class OtherHalfInfo {
    var coupleId: String? = null
    var userId: String? = null
    var username: String? = null
    var vipExpires: Long? = null
    var location: UserLocation? = null
}
