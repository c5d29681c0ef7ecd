/*
 * Wraps the map from PayTask.payV2 so callers read its three keys as nullable fields. A null map
 * leaves all three null.
 */
package com.lanradex.appointment2.entity

/**
 * The map that PayTask.payV2 returns.
 */
class AliPayResult(rawResult: Map<String, String>?) {
    /**
     * "9000" paid, "4000" failed, "5000" repeated request, "6001" cancelled, "6002" network error.
     */
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
