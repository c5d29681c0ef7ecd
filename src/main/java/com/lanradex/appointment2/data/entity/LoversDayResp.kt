/*
 * Server response whose data is a nullable list of LoversDay entries.
 */
package com.lanradex.appointment2.data.entity

class LoversDayResp : Resp() {
    var data: List<LoversDay>? = null
}
