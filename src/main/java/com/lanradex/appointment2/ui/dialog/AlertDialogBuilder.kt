/*
 * The constructor builds a vertical layout of title, message and a right-aligned button row. The
 * title and both buttons stay hidden until they are set. Setters return this so calls chain, and
 * the width passed to setSize is 80% of the screen width, with the height wrapping the content.
 */
package com.lanradex.appointment2.ui.dialog

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanradex.appointment2.R
import com.lanradex.common.util.UiUtils
import com.lanradex.widget.dialog.BaseDialog

/**
 * A message dialog with an optional title and up to two buttons, its views built in code. A button
 * runs its listener and then closes the dialog. The same instance can be shown again.
 */
open class AlertDialogBuilder(activity: Activity) :
    BaseDialog<AlertDialogBuilder>(activity, LinearLayout(activity)) {

    private val titleView = TextView(activity)
    private val messageView = TextView(activity)
    private val negativeView = TextView(activity)
    private val positiveView = TextView(activity)

    init {
        val padding = UiUtils.dp2px(20f)
        // view is the LinearLayout handed to the base constructor, so the cast holds.
        val root = view as LinearLayout
        root.orientation = LinearLayout.VERTICAL
        // The bottom padding is halved because the buttons add their own. For example, 20 dp gives
        // 10 dp at the bottom.
        root.setPadding(padding, padding, padding, padding / 2)
        titleView.textSize = 18f
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        titleView.setPadding(0, 0, 0, padding / 2)
        titleView.visibility = View.GONE
        messageView.textSize = 16f
        root.addView(titleView)
        root.addView(messageView)
        val buttons = LinearLayout(activity)
        buttons.gravity = Gravity.END
        buttons.setPadding(0, padding / 2, 0, 0)
        // Negative is added first, so it sits to the left of the positive button.
        for (button in arrayOf(negativeView, positiveView)) {
            button.textSize = 16f
            // Buttons pad on the left only, which spaces them apart and keeps the last one flush
            // with the right edge.
            button.setPadding(padding, padding / 2, 0, padding / 2)
            button.visibility = View.GONE
            buttons.addView(button)
        }
        negativeView.setTextColor(ContextCompat.getColor(activity, R.color.subTextColor))
        positiveView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        root.addView(buttons)
        // For example, a 1080-pixel-wide screen gives 864 pixels; toInt drops any fraction.
        setSize((UiUtils.getDisplayScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setTitle(title: String?): AlertDialogBuilder {
        titleView.text = title
        // A null or empty title hides the view again, so the same dialog can be reused without a
        // title.
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setMessage(message: String?): AlertDialogBuilder {
        messageView.text = message
        return this
    }

    fun setPositiveButton(text: String, listener: View.OnClickListener?): AlertDialogBuilder {
        return setButton(positiveView, text, listener)
    }

    fun setNegativeButton(text: String, listener: View.OnClickListener?): AlertDialogBuilder {
        return setButton(negativeView, text, listener)
    }

    private fun setButton(button: TextView, text: String, listener: View.OnClickListener?): AlertDialogBuilder {
        button.text = text
        button.visibility = View.VISIBLE
        // Each call replaces the earlier listener. A null listener just closes the dialog.
        button.setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        return this
    }
}
