package com.lanradex.appointment2.entity

/**
 * Posted on EventBus by WXPayEntryActivity with the errCode of the pay response (-2: cancelled).
 */
class WXPayResult(val code: Int)
