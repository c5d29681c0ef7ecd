/*
 * Keeps the day picked on the calendar as a start-of-day timestamp and passes it, with a user id,
 * to PathActivity. The own-track row uses the logged-in user's id and does nothing without one;
 * the partner row opens the bind screen when there is no partner. EventBus bond and unbind actions
 * keep the view model's partner name current. The isRegistered check stops a second
 * onActivityCreated from registering twice, and onDestroy unregisters.
 */
package com.lanradex.appointment2.ui.path

import android.os.Bundle
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.PathTabFragmentBinding
import com.lanradex.appointment2.ui.BaseBindingFragment
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Tab 1: pick a day on the calendar, then open the user's own track or the partner's for that day.
 */
class PathTabFragment : BaseBindingFragment<PathTabViewModel, PathTabFragmentBinding>() {

    /**
     * Start of the chosen local day in ms; today until the user picks another.
     */
    private var selectedDay = dayStart(Calendar.getInstance())

    override fun getLayoutId() = R.layout.path_tab_fragment

    override fun getViewModelClass() = PathTabViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            selectedDay = dayStart(Calendar.getInstance().apply { set(year, month, dayOfMonth) })
        }
        binding.layoutMy.setOnClickListener {
            AppUtils.getLoginRespData()?.userInfo?.id?.let {
                // selectedDay is read at click time, so the last pick is used; without a logged-in
                // user id the click does nothing.
                ActivityNavigator.startPathActivity(requireActivity(), it, selectedDay)
            }
        }
        binding.layoutAction.setOnClickListener {
            val partnerId = MyApplication.getInstance().otherHalfInfo?.userId
            if (partnerId == null) {
                ActivityNavigator.startBindActivity(requireActivity())
            } else {
                ActivityNavigator.startPathActivity(requireActivity(), partnerId, selectedDay)
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(action: String) {
        when (action) {
            "com.lanradex.appointment.ACTION_ON_BOND" ->
                viewModel.usernameLiveData.value = MyApplication.getInstance().otherHalfInfo?.username
            "com.lanradex.appointment.ACTION_ON_UNBIND" -> viewModel.usernameLiveData.value = null
        }
    }

    /**
     * Zeroes the time fields of the given calendar in place, changing the caller's Calendar, and
     * returns its local midnight in ms.
     */
    private fun dayStart(calendar: Calendar): Long {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
