package com.lanradex.appointment2.net

/**
 * Result of an HttpUtil call, delivered on the main thread.
 */
abstract class ResponseCallback<T> {

    abstract fun onSuccess(resp: T)

    /**
     * Transport failures, HTTP statuses other than 2xx and bodies that don't parse.
     */
    abstract fun onError(t: Throwable)
}
