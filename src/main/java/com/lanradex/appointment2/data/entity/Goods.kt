/*
 * Holder for one item on sale; checked is the only non-null field and starts false.
 */
package com.lanradex.appointment2.data.entity

class Goods {
    var id: Int? = null
    var name: String? = null
    var nowPrice: String? = null
    var effectiveDays: Int? = null
    var checked: Boolean = false
}
