/*
 * Server response whose data is a nullable list of AppointmentPlan entries.
 */
package com.lanradex.appointment2.data.entity

class AppointmentPlanResp : Resp() {
    var data: List<AppointmentPlan>? = null
}
