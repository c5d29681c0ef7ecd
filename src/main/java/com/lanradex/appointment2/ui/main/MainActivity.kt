/*
 * Hosts five tab fragments in one container and shows one at a time, driven by the view model's
 * currentTab LiveData, which also sets the title. The activity binds LocationService for its whole
 * life and listens on EventBus for string actions and push messages that update unread and couple
 * state. Startup chains two permission prompts: a notification prompt, shown at most once per
 * instance for VIP users, and after it a battery optimization prompt. The batteryPromptPending
 * flag defers the battery prompt to onResume when the user goes to settings. onCreate also
 * registers the logged-in user's id as a push alias.
 */
package com.lanradex.appointment2.ui.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.MainActivityBinding
import com.lanradex.appointment2.jpush.PushManager
import com.lanradex.appointment2.jpush.PushMsg
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.service.LocationService
import com.lanradex.appointment2.ui.BaseBindingActivity
import com.lanradex.appointment2.ui.BaseFragment
import com.lanradex.appointment2.ui.appointment.AppointmentTabFragment
import com.lanradex.appointment2.ui.day.LoversDayTabFragment
import com.lanradex.appointment2.ui.location.LocationTabFragment
import com.lanradex.appointment2.ui.mine.MineTabFragment
import com.lanradex.appointment2.ui.path.PathTabFragment
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.common.util.BatteryOptimizationsUtils
import com.lanradex.common.util.Logger
import com.lanradex.common.util.RomUtils
import com.lanradex.common.util.SystemUtils
import com.lanradex.common.util.UiUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseBindingActivity<MainViewModel, MainActivityBinding>(),
    ServiceConnection {

    /**
     * Indexed by tab number 0 to 4, matching the titles set in onCreate. initTabs fills it, and
     * showTab requires every slot to be non-null.
     */
    private val tabFragments = arrayOfNulls<BaseFragment>(5)
    /**
     * Set when the user leaves for notification settings, so the next onResume shows the battery
     * prompt. It is cleared when that prompt runs.
     */
    private var batteryPromptPending = false
    /**
     * onCreate and onResume can both call showNotificationDialog for VIP users, and this flag lets
     * only the first call act.
     */
    private var notificationPromptShown = false

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. It stays null until binding
     * completes, or if the binder is not a LocalBinder.
     */
    var locationService: LocationService? = null

    private fun showTab(currentTab: Int) {
        // Uses one transaction that shows the selected index and hides all others, so an index
        // outside 0 to 4 hides every tab. commitAllowingStateLoss lets it run even after state is
        // saved, at the risk of losing the change on restore.
        val transaction = supportFragmentManager.beginTransaction()
        for ((i, fragment) in tabFragments.withIndex()) {
            if (i == currentTab) {
                transaction.show(fragment!!)
            } else {
                transaction.hide(fragment!!)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    override fun getLayoutId() = R.layout.main_activity
    override fun getViewModelClass() = MainViewModel::class.java

    override fun isTitleBarVisible() = true
    override fun isStatusBarDark() = false

    override fun onBackPressed() {
        // Back never finishes this activity, because super is not called.
        UiUtils.showDesktop(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // BIND_AUTO_CREATE creates the service if it is not running. onDestroy unbinds it, and
        // this activity receives the connection callbacks.
        bindService(
            Intent(this, LocationService::class.java),
            this,
            Context.BIND_AUTO_CREATE
        )
        // The isRegistered check avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initTabs(savedInstanceState)
        // Each tab switch sets its title; an index outside 0..4 leaves the title unchanged.
        viewModel.currentTab.observe(this, Observer {
            // This runs before the title lookup, so an out-of-range value still hides every tab
            // even though the title is kept.
            showTab(it)
            val title = when (it) {
                0 -> "我的中心"
                1 -> "对象当天轨迹"
                2 -> "对象当前位置"
                3 -> "约会计划墙"
                4 -> "情侣纪念日"
                else -> return@Observer
            }
            viewModel.title.value = title
        })
        pushUserAlias()
        viewModel.fetchUnreadCount()
        viewModel.fetchCouple()
        // onResume repeats this call for VIP users, and notificationPromptShown makes the repeat a
        // no-op.
        if (AppUtils.isVip()) showNotificationDialog()
    }

    override fun onDestroy() {
        // Reverses the EventBus registration and service binding from onCreate, before super.
        EventBus.getDefault().unregister(this)
        unbindService(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: String) {
        when (event) {
            "com.lanradex.appointment.ACTION_ON_MSG_READ" -> viewModel.hasUnread.value = false
            "com.lanradex.appointment.ACTION_ON_UNBIND" -> {
                MyApplication.instance.couple = null
                MyApplication.instance.otherHalfInfo = null
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsg(pushMsg: PushMsg) {
        // Delivered on the main thread. Type "1" sets hasUnread, "2" refetches the couple, and any
        // other type is ignored.
        when (pushMsg.msgType) {
            "1" -> viewModel.hasUnread.value = true
            "2" -> viewModel.fetchCouple()
            else -> {
            }
        }
    }

    override fun onResume() {
        // Marks the HTTP client as foreground on every resume. A pending battery prompt takes
        // precedence over the notification dialog.
        HttpUtil.client.setForeground(true)
        super.onResume()
        if (batteryPromptPending) {
            showBatteryOptimizationDialog()
        } else if (MyApplication.instance.isVip) {
            showNotificationDialog()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        locationService = null
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val binder = service as? LocationService.LocalBinder
        locationService = binder?.getService()
        Logger.d("MainActivity", "LocationService bound：$locationService")
        // After 1000 ms, resends the last known location with the flag true. If the service or its
        // last location is null, nothing happens.
        Handler().postDelayed({
            if (locationService?.lastLocation != null) {
                locationService!!.updateLocation(locationService!!.lastLocation!!, true)
            }
        }, 1000)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so on first launch fetchCouple runs in both onCreate and onStart.
        viewModel.fetchCouple()
    }

    private fun initTabs(savedInstanceState: Bundle?) {
        // On a fresh start, creates the five fragments and adds them in one transaction under
        // fixed tags. After recreation, the framework restores them, and they are looked up by the
        // same tags so no duplicates are added.
        if (savedInstanceState == null) {
            tabFragments[0] = MineTabFragment()
            tabFragments[1] = PathTabFragment()
            tabFragments[2] = LocationTabFragment()
            tabFragments[3] = AppointmentTabFragment()
            tabFragments[4] = LoversDayTabFragment()
            val transaction = supportFragmentManager.beginTransaction()
            addFragmentToContainer(transaction, tabFragments[0], "tab_mine")
            addFragmentToContainer(transaction, tabFragments[1], "tab_path")
            addFragmentToContainer(transaction, tabFragments[2], "tab_location")
            addFragmentToContainer(transaction, tabFragments[3], "tab_appointment")
            addFragmentToContainer(transaction, tabFragments[4], "tab_lovers_day")
            transaction.commit()
        } else {
            tabFragments[0] = supportFragmentManager.findFragmentByTag("tab_mine") as BaseFragment?
            tabFragments[1] = supportFragmentManager.findFragmentByTag("tab_path") as BaseFragment?
            tabFragments[2] =
                supportFragmentManager.findFragmentByTag("tab_location") as BaseFragment?
            tabFragments[3] =
                supportFragmentManager.findFragmentByTag("tab_appointment") as BaseFragment?
            tabFragments[4] =
                supportFragmentManager.findFragmentByTag("tab_lovers_day") as BaseFragment?
        }
        // Starts on index 2. The direct showTab applies it now, and the observer registered
        // afterwards delivers the same value again once the activity is started.
        viewModel.currentTab.value = 2
        showTab(2)
    }

    private fun addFragmentToContainer(
        transaction: FragmentTransaction,
        fragment: Fragment?,
        tag: String
    ) {
        // Skips a null fragment instead of adding it.
        if (fragment != null) {
            transaction.add(R.id.contentContainer, fragment, tag)
        }
    }

    private fun showBatteryOptimizationDialog() {
        // Cleared first, so the deferred prompt from onResume appears once. The method then
        // returns early unless one of the five ROM checks matches, and shows the dialog only on
        // API 23+ when the app is not already ignoring battery optimizations.
        batteryPromptPending = false
        if (!RomUtils.isSamsung() && !RomUtils.isVivoOS()&& !RomUtils.isMIUI()&& !RomUtils.isEMUI()&&!RomUtils.isOppoOS()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!BatteryOptimizationsUtils.isIgnoringBatteryOptimizations(this)) {
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.req_add_to_bat_optimizations, AppUtils.getAppLabel()))
                    .setNegativeButton(R.string.talk_later, null)
                    .setPositiveButton(R.string.set_now) { _, _ ->
                        BatteryOptimizationsUtils.requestIgnoreBatteryOptimizations(this)
                    }
                    .show()
            }
        }
    }

    private fun showNotificationDialog() {
        // If notifications are off, it shows a non-cancelable dialog. "Later" goes straight to the
        // battery prompt, while "open" sets batteryPromptPending and opens settings, so the
        // battery prompt waits for onResume. If notifications are on, the battery prompt shows at
        // once.
        if(notificationPromptShown) {
            return
        }
        notificationPromptShown = true
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (!enabled) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.open_notification_alert_msg, AppUtils.getAppLabel()))
                .setNegativeButton(R.string.talk_later){ _, _ ->
                    showBatteryOptimizationDialog()
                }
                .setPositiveButton(R.string.go_open) { _, _ ->
                    batteryPromptPending = true
                    SystemUtils.goNotificationSetting(this)
                }
                .setCancelable(false)
                .show()
        } else {
            showBatteryOptimizationDialog()
        }
    }
    
    private fun pushUserAlias() {
        // Sends only when login data has a user id. The prefix ++ increments the shared sequence
        // before use, so each message gets a new number.
        AppUtils.getLoginRespData()?.userInfo?.id?.let {
            PushManager.getInstance().send(applicationContext, ++PushManager.sequence, PushManager.PushMessage().apply {
                type = PushManager.TYPE_SET_ALIAS
                alias = it
                enabled = true
            })
        }
    }
}
