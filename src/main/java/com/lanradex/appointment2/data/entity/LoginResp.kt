/*
 * Server response whose data, when set, holds a LoginRespData.
 */
package com.lanradex.appointment2.data.entity

/**
 * Answer of /login, read by HttpUtil.login.
 */
class LoginResp : Resp() {
    var data: LoginRespData? = null
}
