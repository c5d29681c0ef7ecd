/*
 * Shows the logged-in user's appointment plans in a list and lets the user delete a plan or open
 * its location. The fragment binds its view model to the layout and attaches a PlanAdapter to the
 * list. It then asks the view model to reload plans on resume and when two bind/unbind action
 * strings arrive over EventBus. A data-binding adapter for the "plans" attribute pushes each new
 * list into that adapter. Each row's click handlers send deletions back to the view model, which
 * reloads the list once the deletion succeeds.
 */
package com.lanradex.appointment2.ui.appointment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ListView
import androidx.databinding.BindingAdapter
import com.amap.api.maps.model.LatLng
import com.lanradex.appointment2.R
import com.lanradex.appointment2.data.entity.AppointmentPlan
import com.lanradex.appointment2.databinding.AppointmentPlanItemBinding
import com.lanradex.appointment2.databinding.AppointmentTabFragmentBinding
import com.lanradex.appointment2.ui.BaseBindingFragment
import com.lanradex.appointment2.ui.dialog.AlertDialogBuilder
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.widget.listview.BaseListAdapter
import com.lanradex.widget.listview.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AppointmentTabFragment : BaseBindingFragment<AppointmentTabViewModel, AppointmentTabFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.appointment_tab_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives the layout's binding expressions access to the view model's LiveData and click
        // handler.
        binding.setViewModel(viewModel)
        // The isRegistered check avoids EventBus's error on a second register if this callback
        // runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The "plans" binding adapter below only refreshes a PlanAdapter, so list updates are
        // ignored until this adapter is attached.
        binding.listView.adapter = PlanAdapter(requireActivity())
    }

    override fun onDestroy() {
        // Registration lasts from activity creation to destroy, so events can trigger reloads
        // while the fragment is paused or hidden.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // Reload the plans after binding or unbinding.
    @Subscribe
    fun onEvent(action: String) {
        // Any other string posted on the default bus reaches this method too and is ignored.
        when (action) {
            "com.lanradex.appointment.ACTION_ON_BOND", "com.lanradex.appointment.ACTION_ON_UNBIND" -> {
                viewModel.loadPlans()
            }
        }
    }

    override fun getViewModelClass(): Class<AppointmentTabViewModel> {
        return AppointmentTabViewModel::class.java
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only becoming visible triggers a reload; hiding does nothing.
        if (!hidden) {
            viewModel.loadPlans()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming is treated as becoming visible, so plans reload every time the fragment
        // resumes.
        onHiddenChanged(false)
    }

    override fun onPause() {
        super.onPause()
        // Passing true here currently has no effect because onHiddenChanged only acts on false.
        onHiddenChanged(true)
    }

    private inner class PlanAdapter constructor(context: Context) : BaseListAdapter<AppointmentPlan>(context) {
        override fun createViewHolder(viewType: Int): BaseViewHolder<AppointmentPlan> {
            return PlanViewHolder()
        }
    }

    private inner class PlanViewHolder : BaseViewHolder<AppointmentPlan> {
        private lateinit var itemBinding: AppointmentPlanItemBinding
        /**
         * Called for each position, possibly on a row whose views were made for an earlier plan,
         * so every bound field is set on each call.
         */
        override fun onBind(item: AppointmentPlan, position: Int) {
            itemBinding.setPlan(item)
            // Compares the plan's owner with the logged-in user's id; when no login data is
            // present the right side is null, so a non-null owner id gets the other-party label.
            itemBinding.setContact(if (item.userId == AppUtils.getLoginRespData()?.userInfo?.id) "来自：我自己" else "来自：对象")
            itemBinding.setTitle(SimpleDateFormat("yyyy年M月d日 E HH:mm", Locale.CHINA).format(item.time))
            itemBinding.setSubtitle(if (item.remark?.isNotEmpty() == true) "备注：" + item.remark else "备注：无")
            // Plans owned by the other party, or shown without login data, start collapsed,
            // matching the label chosen above.
            itemBinding.setCollapsed(item.userId != AppUtils.getLoginRespData()?.userInfo?.id)
            // Applies the bindings now rather than on the next frame, so a reused row never
            // briefly shows the previous plan.
            itemBinding.executePendingBindings()
        }

        override fun createView(): View {
            // Listeners are attached once per row view and read itemBinding.plan when clicked, so
            // they act on whichever plan was bound most recently.
            itemBinding = AppointmentPlanItemBinding.inflate(layoutInflater, null, false)
            itemBinding.detailText.setOnClickListener {
                AlertDialogBuilder(requireActivity())
                    .setMessage("确认删除约会计划吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Deletes the plan bound at confirm time; the list only changes after
                            // the view model reloads.
                            viewModel.deletePlan(itemBinding.plan!!)
                        }
                    })
                    .show()
            }
            itemBinding.locationLayout.setOnClickListener {
                // Builds the map point from the bound plan's coordinates, which must both be
                // non-null here.
                ActivityNavigator.startShowLocationActivity(
                    requireActivity(),
                    LatLng(itemBinding.plan!!.lat!!, itemBinding.plan!!.lng!!)
                )
            }
            return itemBinding.getRoot()
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["plans"], requireAll = false)
        fun bindPlans(listView: ListView, data: List<AppointmentPlan>?) {
            // A null list leaves the current rows untouched instead of clearing them.
            if (data == null) {
                return
            }
            val adapter = listView.adapter
            if (adapter is PlanAdapter) {
                adapter.refresh(data)
            }
        }
    }

}
