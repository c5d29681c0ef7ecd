/*
 * Server response whose data is a nullable list of Goods.
 */
package com.lanradex.appointment2.data.entity

class GoodsResp : Resp() {
    var data: List<Goods>? = null
}
