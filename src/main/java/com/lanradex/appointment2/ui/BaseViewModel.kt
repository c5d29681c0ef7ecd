/*
 * Lets view models read string resources through the application context, which outlives any
 * screen, so no Activity reference is needed.
 */
package com.lanradex.appointment2.ui

import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import com.lanradex.appointment2.MyApplication

/**
 * View model of a screen. The binding base classes register it as an observer of the screen's
 * lifecycle, so it may override onCreate(owner) / onDestroy(owner).
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    fun getString(@StringRes id: Int): String {
        return MyApplication.getInstance().getString(id)
    }
}
