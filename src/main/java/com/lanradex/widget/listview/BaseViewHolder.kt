/*
 * onBind runs on every reuse of the view, so it must set all of the row's state.
 */
package com.lanradex.widget.listview

import android.view.View

/**
 * One row of a BaseListAdapter: createView makes the row's view once, onBind fills it for an item.
 */
interface BaseViewHolder<T> {

    fun createView(): View

    fun onBind(item: T, position: Int)
}
