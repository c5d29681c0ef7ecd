/*
 * Keeps its own copy of the items and remembers, for each row view it made, the holder that made
 * it. getView rebinds a known recycled view through that holder; an unknown or missing view gets a
 * new holder and view.
 */
package com.lanradex.widget.listview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * ListView adapter over a list replaced by refresh(); rows are made and bound by view holders.
 */
abstract class BaseListAdapter<T>(protected val context: Context) : BaseAdapter() {

    private val items = ArrayList<T>()

    /**
     * The holder of each row view, so a recycled view is bound again by its own holder.
     */
    private val holders = HashMap<View, BaseViewHolder<T>>()

    abstract fun createViewHolder(viewType: Int): BaseViewHolder<T>

    fun refresh(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    /**
     * Ids are just positions, so they change when refresh reorders the items.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder = convertView?.let { holders[it] }
        val view: View
        if (convertView == null || holder == null) {
            // Holders are made per view type, so a subclass with several types also needs
            // getViewTypeCount for recycling to match types.
            holder = createViewHolder(getItemViewType(position))
            view = holder.createView()
            holders[view] = holder
        } else {
            view = convertView
        }
        holder.onBind(getItem(position), position)
        return view
    }
}
