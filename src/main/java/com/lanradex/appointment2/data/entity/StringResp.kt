/*
 * Server response whose data is a single nullable string.
 */
package com.lanradex.appointment2.data.entity

class StringResp : Resp() {
    var data: String? = null
}
