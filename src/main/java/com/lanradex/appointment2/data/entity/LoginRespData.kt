/*
 * Groups the user's profile, token details and the nullable register flag returned for one login.
 */
package com.lanradex.appointment2.data.entity

/**
 * Result of /login, kept as JSON in MMKV by AppUtils.
 */
class LoginRespData {
    var userInfo: UserInfo? = null
    var tokenInfo: TokenInfo? = null
    var register: Boolean? = null
}
