/*
 * Server response whose data is a single nullable integer.
 */
package com.lanradex.appointment2.data.entity

class IntResp : Resp() {
    var data: Int? = null
}
