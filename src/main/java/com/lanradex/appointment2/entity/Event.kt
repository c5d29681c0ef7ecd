/*
 * Wraps one value so that only the first reader gets it. Later reads, including a LiveData
 * redelivery to a new observer, return null.
 */
package com.lanradex.appointment2.entity

/**
 * A value handed to the screen once, such as a toast or a navigation, kept in a LiveData.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time and null after that.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
