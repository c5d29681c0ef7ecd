/*
 * Server response carrying a nullable AdData payload beside the common Resp fields.
 */
package com.lanradex.appointment2.data.entity

import com.lanradex.router.AdData

class AdResp : Resp() {
    var data: AdData? = null
}
