/*
 * Server response whose data is a nullable list of Msg entries.
 */
package com.lanradex.appointment2.data.entity

class MsgResp : Resp() {
    var data: List<Msg>? = null
}
