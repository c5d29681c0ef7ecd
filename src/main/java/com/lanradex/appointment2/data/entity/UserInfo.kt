/*
 * Holder for the user's id, username, nickname and VIP expiry, all nullable and null by default.
 */
package com.lanradex.appointment2.data.entity

class UserInfo {
    var id: String? = null
    var username: String? = null
    var nickname: String? = null
    /**
     * Milliseconds since the epoch; null when the user never was VIP.
     */
    var vipExpires: Long? = null
}
