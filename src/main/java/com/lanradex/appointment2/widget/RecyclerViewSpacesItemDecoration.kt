/*
 * Gives every item in a RecyclerView the same margins, read from a map with one entry per side.
 */
package com.lanradex.appointment2.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given space in px around every item; keys "top_decoration", "bottom_decoration",
 * "left_decoration" and "right_decoration", a missing key meaning 0.
 */
class RecyclerViewSpacesItemDecoration(private val spaces: HashMap<String, Int>) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The map is read on every call. For example, a map with only top 8 gives each item 8 px
        // above it and 0 on the other sides.
        outRect.top = spaces[TOP_DECORATION] ?: 0
        outRect.bottom = spaces[BOTTOM_DECORATION] ?: 0
        outRect.left = spaces[LEFT_DECORATION] ?: 0
        outRect.right = spaces[RIGHT_DECORATION] ?: 0
    }

    companion object {
        /**
         * These constants are the only keys read; any other key in the map is ignored.
         */
        const val TOP_DECORATION = "top_decoration"
        const val BOTTOM_DECORATION = "bottom_decoration"
        const val LEFT_DECORATION = "left_decoration"
        const val RIGHT_DECORATION = "right_decoration"
    }
}
