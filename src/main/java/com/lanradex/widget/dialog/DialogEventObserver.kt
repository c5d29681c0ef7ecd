/*
 * Called for every dismissal, whether by dismiss, Back or an outside touch.
 */
package com.lanradex.widget.dialog

/**
 * Told by BaseDialog when its dialog is dismissed.
 */
interface DialogEventObserver {
    fun onDismiss()
}
