/*
 * Holder for one appointment plan: its ids, content, remark, coordinates, short and full address,
 * and time, each nullable and null by default.
 */
package com.lanradex.appointment2.data.entity

class AppointmentPlan {
    var id: String? = null
    var userId: String? = null
    var content: String? = null
    var remark: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var simpleAddress: String? = null
    var fullAddress: String? = null
    var time: Long? = null
}
