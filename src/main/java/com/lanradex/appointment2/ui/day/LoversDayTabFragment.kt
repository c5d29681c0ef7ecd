/*
 * Shows the couple's anniversaries and lets the logged-in user delete the entries they created.
 * The fragment asks the view model to reload when it resumes, when it is shown again, or when a
 * bind or unbind action string arrives on the default EventBus. The loaded list reaches the
 * ListView through the loversDays binding adapter, which refreshes the adapter installed in
 * onActivityCreated. Each row works out a day count from its time and type and compares userId
 * with the login id to set its source text and whether it can be deleted. The row's delete button
 * asks for confirmation before calling deleteLoversDay.
 */
package com.lanradex.appointment2.ui.day

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.ListView
import androidx.databinding.BindingAdapter
import com.lanradex.appointment2.R
import com.lanradex.appointment2.data.entity.LoversDay
import com.lanradex.appointment2.databinding.LoversDayItemBinding
import com.lanradex.appointment2.databinding.LoversDayTabFragmentBinding
import com.lanradex.appointment2.ui.BaseBindingFragment
import com.lanradex.appointment2.ui.dialog.AlertDialogBuilder
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.widget.listview.BaseListAdapter
import com.lanradex.widget.listview.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoversDayTabFragment : BaseBindingFragment<LoversDayTabViewModel, LoversDayTabFragmentBinding>() {

    override fun getLayoutId() = R.layout.lovers_day_tab_fragment

    override fun getViewModelClass() = LoversDayTabViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        // The check keeps a repeated onActivityCreated on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // setLoversDays refreshes only a LoversDayListAdapter, so any data bound while this
        // adapter is not yet set is dropped.
        binding.dayList.adapter = LoversDayListAdapter(requireActivity())
    }

    @Subscribe
    fun onEvent(action: String) {
        when (action) {
            "com.lanradex.appointment.ACTION_ON_BOND", "com.lanradex.appointment.ACTION_ON_UNBIND" -> viewModel.loadLoversDays()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Reached from the framework on show or hide and from onResume and onPause; only the
        // visible case reloads.
        if (!hidden) {
            viewModel.loadLoversDays()
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing true does nothing in onHiddenChanged, so pausing never triggers a load.
        onHiddenChanged(true)
    }

    override fun onResume() {
        super.onResume()
        onHiddenChanged(false)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Declared inner so rows can reach the fragment's viewModel, layoutInflater and
     * requireActivity.
     */
    private inner class LoversDayListAdapter(context: Context) : BaseListAdapter<LoversDay>(context) {

        override fun createViewHolder(viewType: Int): BaseViewHolder<LoversDay> {
            return LoversDayViewHolder()
        }

        /**
         * onBind relies on createView having already assigned itemBinding; otherwise the lateinit
         * access throws.
         */
        private inner class LoversDayViewHolder : BaseViewHolder<LoversDay> {

            private lateinit var itemBinding: LoversDayItemBinding

            override fun onBind(item: LoversDay, position: Int) {
                itemBinding.loversDay = item

                // type 0 counts the days since the date, any other type counts down to it
                val days = when (item.type) {
                    // Integer division by DAY_IN_MILLIS drops the rest: 36 hours since
                    // the date gives 1, 23 hours gives 0.
                    0 -> (System.currentTimeMillis() - item.time!!) / DateUtils.DAY_IN_MILLIS
                    else -> (item.time!! - System.currentTimeMillis()) / DateUtils.DAY_IN_MILLIS
                }.toInt()
                // Without login data the id is null, so every entry counts as from the partner and
                // is not deletable.
                itemBinding.source = if (item.userId == AppUtils.loginRespData?.userInfo?.id) {
                    "来自：我自己"
                } else {
                    "来自：对象"
                }
                // Uses the same comparison as the source text, so only rows showing "from myself"
                // get the deletable flag.
                itemBinding.deletable = item.userId == AppUtils.loginRespData?.userInfo?.id
                // A countdown date that has passed, or a future date under type 0, gives a
                // negative count, which is shown as 0. For example, a countdown date 2.5 days ago
                // gives -2 and displays 0.
                itemBinding.days = if (days < 0) {
                    0
                } else {
                    days
                }
                // The label always shows the stored date with zero-padded month and day, for both
                // types.
                itemBinding.dateLabel = SimpleDateFormat("自yyyy-MM-dd起", Locale.CHINA).format(item.time)
                // Applies the new values immediately so a reused row does not briefly show the
                // previous item.
                itemBinding.executePendingBindings()
            }

            override fun createView(): View {
                itemBinding = LoversDayItemBinding.inflate(layoutInflater, null, false)

                // The listener reads itemBinding.loversDay only when tapped, so after the row is
                // rebound the delete targets the item it shows at that moment.
                itemBinding.deleteButton.setOnClickListener {
                    AlertDialogBuilder(requireActivity())
                            .setMessage("确认删除此纪念日吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定") { viewModel.deleteLoversDay(itemBinding.loversDay!!) }
                            .show()
                }
                return itemBinding.root
            }

        }
    }

    companion object {

        /**
         * JvmStatic turns the companion function into a static method, which data binding needs
         * for a BindingAdapter.
         */
        @JvmStatic
        @BindingAdapter(value = ["loversDays"], requireAll = false)
        fun setLoversDays(listView: ListView, data: List<LoversDay>?) {
            // Null data, such as before the first load completes, leaves the current list
            // unchanged.
            if (data == null) {
                return
            }
            val adapter = listView.adapter as? LoversDayListAdapter
            adapter?.refresh(data)
        }
    }
}
