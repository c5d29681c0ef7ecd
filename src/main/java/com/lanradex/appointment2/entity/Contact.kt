/*
 * A contact's name with all of its phone numbers; the list starts empty.
 */
package com.lanradex.appointment2.entity

class Contact {
    var name: String = ""
    val phones: MutableList<String> = ArrayList()
}
