/*
 * Server response whose data is a nullable list of UserLocation samples.
 */
package com.lanradex.appointment2.data.entity

class UserLocationResp : Resp() {
    var data: List<UserLocation>? = null
}
