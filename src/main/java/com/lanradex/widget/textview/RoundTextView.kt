/*
 * Keeps a GradientDrawable as the background and sets its corner radius to half the height on each
 * resize, so the ends stay pill-shaped at any size.
 */
package com.lanradex.widget.textview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view on a solid background with fully rounded ends. A plain background colour from the
 * layout (grey without one) becomes the fill; a drawable background is kept as it is.
 */
class RoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val shape = GradientDrawable()

    init {
        val current = background
        if (current == null || current is ColorDrawable) {
            shape.setColor((current as? ColorDrawable)?.color ?: Color.LTGRAY)
            background = shape
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the height turns the short sides into semicircles: a height of 40 px gives radius
        // 20.
        shape.cornerRadius = h / 2f
    }
}
