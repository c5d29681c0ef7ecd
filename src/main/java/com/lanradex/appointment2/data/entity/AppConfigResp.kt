/*
 * Server response carrying a nullable AppConfig payload beside the common Resp fields.
 */
package com.lanradex.appointment2.data.entity

import com.lanradex.appointment2.entity.AppConfig

class AppConfigResp : Resp() {
    var data: AppConfig? = null
}
