/*
 * Server response whose nullable data is one AppShareInfo.
 */
package com.lanradex.appointment2.data.entity

class AppShareInfoResp : Resp() {
    var data: AppShareInfo? = null
}
