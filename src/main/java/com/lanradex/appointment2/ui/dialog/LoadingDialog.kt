/*
 * Builds a horizontal row of a spinner and a message in code. The text can be set at any time
 * through setMessage, which returns the dialog for chaining.
 */
package com.lanradex.appointment2.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lanradex.common.util.UiUtils
import com.lanradex.widget.dialog.BaseDialog

/**
 * A spinner with a line of text, shown while work is in progress. Touching outside does not close
 * it.
 */
class LoadingDialog(activity: Activity) : BaseDialog<LoadingDialog>(activity, LinearLayout(activity)) {

    private val messageView = TextView(activity)

    init {
        val padding = UiUtils.dp2px(20f)
        val root = view as LinearLayout
        root.orientation = LinearLayout.HORIZONTAL
        root.gravity = Gravity.CENTER_VERTICAL
        root.setPadding(padding, padding, padding, padding)
        // A default ProgressBar spins indeterminately and needs no progress updates.
        root.addView(ProgressBar(activity))
        messageView.textSize = 16f
        messageView.setPadding(padding, 0, 0, 0)
        root.addView(messageView)
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(message: String?): LoadingDialog {
        messageView.text = message
        return this
    }
}
