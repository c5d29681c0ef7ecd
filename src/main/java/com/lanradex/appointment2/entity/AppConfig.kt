/*
 * Holds server-sent app settings. Every field is nullable, so a key absent from the JSON stays
 * null.
 */
package com.lanradex.appointment2.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Server settings of the app, kept as JSON in MMKV by AppUtils.
 */
class AppConfig {
    var ignoreChargeAddresses: List<String>? = null
    var showAd: Boolean? = null
    var smsTempCode: String? = null
    /**
     * Pins the JSON key to isCharge. The bean getter isCharge() alone would be read as the key
     * charge.
     */
    @get:JSONField(name = "isCharge")
    @set:JSONField(name = "isCharge")
    var isCharge: Boolean? = null
    /**
     * "HH:mm-HH:mm"
     */
    var chargeTimePeriod: String? = null
    var supportAlipay: Boolean? = null
    var supportWechatPay: Boolean? = null
    var showTrial: Boolean? = null
}
