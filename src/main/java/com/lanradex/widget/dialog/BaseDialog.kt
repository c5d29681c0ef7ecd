/*
 * Wraps one android.app.Dialog made at construction, with no title and with view as its content.
 * The self-type T lets a subclass chain these setters and get its own type back. Every dismissal,
 * by any route, goes through the dismiss listener to each registered observer. Observers stay
 * registered across shows until unregisterAllEventObserver is called.
 */
package com.lanradex.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes

/**
 * A dialog over the given activity showing view. Every setter returns the dialog itself (T), so
 * calls chain; it may be shown again after a dismiss.
 */
@Suppress("UNCHECKED_CAST")
open class BaseDialog<T : BaseDialog<T>>(protected val activity: Activity, val view: View) {

    protected val dialog = Dialog(activity)

    private val eventObservers = ArrayList<DialogEventObserver>()

    /**
     * Inflated with no parent, so layout params on the layout's root are dropped; setSize sets the
     * window size instead.
     */
    constructor(activity: Activity, @LayoutRes layoutId: Int) :
            this(activity, LayoutInflater.from(activity).inflate(layoutId, null))

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setOnDismissListener {
            // A copy, so an observer may unregister while it is told.
            for (observer in ArrayList(eventObservers)) {
                observer.onDismiss()
            }
        }
    }

    fun setSize(width: Int, height: Int): T {
        dialog.window?.setLayout(width, height)
        return this as T
    }

    fun setCancelable(cancelable: Boolean): T {
        dialog.setCancelable(cancelable)
        return this as T
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): T {
        dialog.setCanceledOnTouchOutside(cancel)
        return this as T
    }

    fun isShowing(): Boolean = dialog.isShowing

    /**
     * Does nothing while the activity is finishing.
     */
    fun show(): T {
        // Showing over a finishing or destroyed activity fails with a bad window token, so the
        // call is skipped then.
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
        }
        return this as T
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun registerEventObserver(observer: DialogEventObserver) {
        // A repeat registration is ignored, so an observer hears each dismissal once.
        if (!eventObservers.contains(observer)) {
            eventObservers.add(observer)
        }
    }

    fun unregisterAllEventObserver() {
        eventObservers.clear()
    }
}
