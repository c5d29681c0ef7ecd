/*
 * Holder for one customer service contact, carrying only a nullable email.
 */
package com.lanradex.appointment2.data.entity

/**
 * One item of /app/service/contact/list.
 */
class CustomerServiceContact {
    var email: String? = null
}
