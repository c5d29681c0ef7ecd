/*
 * availableAccounts picks the accounts to draw from, adPlatformRatio weights the two platforms,
 * and each interval sets the gap between showings of its kind of ad.
 */
package com.lanradex.router

/**
 * Ad settings of the server's ad config. Intervals are in milliseconds.
 */
class AdConfig {
    /**
     * Comma-separated ids of the accounts that may be used.
     */
    var availableAccounts: String? = null
    /**
     * "bytedance:tencent", e.g. "1:1".
     */
    var adPlatformRatio: String? = null
    var rewardInterval: Long? = null
    var splashInterval: Long? = null
    var bannerInterval: Long? = null
    var instlInterval: Long? = null
    var nativeInterval: Long? = null
}
