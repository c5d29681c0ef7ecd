/*
 * Server response whose data is a nullable list of CustomerServiceContact entries.
 */
package com.lanradex.appointment2.data.entity

class CustomerServiceContactResp : Resp() {
    var data: List<CustomerServiceContact>? = null
}
