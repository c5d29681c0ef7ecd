/*
 * Server response whose data, when set, is one OrderData.
 */
package com.lanradex.appointment2.data.entity

class OrderResp : Resp() {
    var data: OrderData? = null
}
