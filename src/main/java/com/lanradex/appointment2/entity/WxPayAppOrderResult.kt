/*
 * Holds the WeChat app-pay fields parsed from the order's JSON payment body, one property per JSON
 * key.
 */
package com.lanradex.appointment2.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * WeChat app-pay parameters, sent as JSON in OrderData.paymentBody.
 */
class WxPayAppOrderResult {
    var appid: String = ""
    var partnerid: String? = null
    var prepayid: String? = null
    /**
     * package is a Kotlin keyword, so the property takes another name and these annotations map it
     * to the JSON key package.
     */
    @get:JSONField(name = "package")
    @set:JSONField(name = "package")
    var packageValue: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
}
