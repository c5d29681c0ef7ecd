/*
 * Holder for an access token and its expiration time, both nullable.
 */
package com.lanradex.appointment2.data.entity

class TokenInfo {
    var token: String? = null
    /**
     * Milliseconds since the epoch.
     */
    var expiration: Long? = null
}
