/*
 * Holder for one created order: its id, payment method code, payment id and payment body, all
 * nullable.
 */
package com.lanradex.appointment2.data.entity

class OrderData {
    var orderId: String? = null
    /**
     * 0 Alipay, 1 WeChat.
     */
    var payMethod: Int? = null
    var payId: String? = null
    /**
     * The Alipay order string, or the JSON of a WxPayAppOrderResult.
     */
    var paymentBody: String? = null
}
