/*
 * Server response whose data, when set, is one UserInfo.
 */
package com.lanradex.appointment2.data.entity

class UserInfoResp : Resp() {
    var data: UserInfo? = null
}
