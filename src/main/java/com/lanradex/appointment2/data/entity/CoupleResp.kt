/*
 * Server response whose data, when set, is a single Couple record.
 */
package com.lanradex.appointment2.data.entity

/**
 * data is null when the user has no partner.
 */
class CoupleResp : Resp() {
    var data: Couple? = null
}
