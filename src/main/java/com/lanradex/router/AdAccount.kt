/*
 * Holds one account's union app identity and its ad unit id per slot; an empty slot id leaves that
 * slot without an ad.
 */
package com.lanradex.router

/**
 * One ad account of the server's ad config; platform is "bytedance" or "tencent".
 */
class AdAccount {
    var id: Int = 0
    var platform: String? = null
    var unionAppId: String? = null
    var unionAppName: String? = null
    var rewardId: String? = null
    var instlId: String? = null
    var nativeId: String? = null
    var bannerId: String? = null
    var splashId: String? = null
}
