/*
 * Holder for one location sample: latitude, longitude and time, all nullable.
 */
package com.lanradex.appointment2.data.entity

class UserLocation {
    var lat: Double? = null
    var lng: Double? = null
    var time: Long? = null
}
