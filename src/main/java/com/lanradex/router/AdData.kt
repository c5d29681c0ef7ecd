/*
 * Nullable holder of accounts, config and show flag given to initialize.
 */
package com.lanradex.router

class AdData {
    var accounts: List<AdAccount>? = null
    var config: AdConfig? = null
    var canShow : Boolean? = null
}
