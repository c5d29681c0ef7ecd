/*
 * Holder for share settings: an app id, a link and a description, all nullable.
 */
package com.lanradex.appointment2.data.entity

class AppShareInfo {
    var wxAppId: String? = null
    var url: String? = null
    var description: String? = null
}
