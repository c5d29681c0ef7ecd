/*
 * Lets a screen observe LiveData<Event<T>> with a plain lambda, so an Event delivered again fires
 * nothing.
 */
package com.lanradex.appointment2.entity

import androidx.lifecycle.Observer

/**
 * Calls onEvent only for an Event whose content has not been handled yet.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEvent(it) }
    }
}
