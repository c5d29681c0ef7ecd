/*
 * Central entry point for starting the app's screens. Most start methods build an explicit Intent
 * and pass it through one of three guards: startIntentIfNotRunning, startActivityIfNotRunning or
 * startActivityForResultIfNotRunning. Each guard asks AppHolder for an activity registered under
 * the target's class name and starts the screen only when that lookup returns null, so a second
 * call while the screen is tracked does nothing. startMainActivity skips this guard, and
 * startLoginActivity adds a finishAllWithout call after its start.
 */
package com.lanradex.appointment2.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amap.api.maps.model.LatLng
import com.lanradex.appointment2.ui.WebViewActivity
import com.lanradex.appointment2.ui.appointment.AddPlanActivity
import com.lanradex.appointment2.ui.appointment.SelectAddressActivity
import com.lanradex.appointment2.ui.appointment.SelectCityActivity
import com.lanradex.appointment2.ui.appointment.ShowLocationActivity
import com.lanradex.appointment2.ui.bind.BindActivity
import com.lanradex.appointment2.ui.bind.UnbindActivity
import com.lanradex.appointment2.ui.day.AddLoversDayActivity
import com.lanradex.appointment2.ui.feedback.FeedbackActivity
import com.lanradex.appointment2.ui.help.HelpActivity
import com.lanradex.appointment2.ui.login.LoginActivity
import com.lanradex.appointment2.ui.main.MainActivity
import com.lanradex.appointment2.ui.msg.MsgActivity
import com.lanradex.appointment2.ui.path.PathActivity
import com.lanradex.appointment2.ui.pay.PayActivity
import com.lanradex.appointment2.ui.splash.SplashAdActivity
import com.lanradex.common.base.AppHolder
import com.lanradex.common.util.UiUtils

/**
 * 用于打开Activity的工具类
 */
object ActivityNavigator {

    /**
     * Extra keys put by startPathActivity (EXTRA_USER_ID, EXTRA_DATE) and
     * startShowLocationActivity (EXTRA_LATLNG); the receiving screens must read the same keys.
     */
    const val EXTRA_DATE = "date"
    const val EXTRA_LATLNG = "latlng"
    const val EXTRA_USER_ID = "user_id"

    fun startAddPlanActivity(context: Context) {
        startActivityIfNotRunning(context, AddPlanActivity::class.java)
    }

    fun startAddLoversDayActivity(context: Context) {
        startActivityIfNotRunning(context, AddLoversDayActivity::class.java)
    }

    fun startBindActivity(context: Context) {
        startActivityIfNotRunning(context, BindActivity::class.java)
    }

    fun startFeedbackActivity(context: Context) {
        startActivityIfNotRunning(context, FeedbackActivity::class.java)
    }

    fun startHelpActivity(context: Context) {
        startActivityIfNotRunning(context, HelpActivity::class.java)
    }

    fun startLoginActivity(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)

        // An Activity caller becomes the launch context with no added flags, so the new screen
        // joins the caller's task; any other Context launches from the original context with
        // FLAG_ACTIVITY_NEW_TASK set.
        val isActivity = context is Activity
        var activity: Context? = if (isActivity) context else AppHolder.getInstance().topActivity
        if (!isActivity) {
            activity = UiUtils.getActivityByContext(context)
        }
        var target: Context? = context
        if (!isActivity) {
            // 非Activity的Context需要在新任务中启动
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else {
            target = activity
        }
        // The start is skipped when a LoginActivity is already tracked, but the following
        // finishAllWithout call, given LoginActivity's class name, runs either way.
        startIntentIfNotRunning(target!!, intent)
        AppHolder.getInstance().finishAllWithout(LoginActivity::class.java.name)
    }

    fun startMainActivity(context: Context) {
        val intent = Intent(context, MainActivity::class.java)

        val isActivity = context is Activity
        var activity: Context? = if (isActivity) context else AppHolder.getInstance().topActivity
        if (!isActivity) {
            activity = UiUtils.getActivityByContext(context)
        }
        var target: Context? = context
        if (!isActivity) {
            // 非Activity的Context需要在新任务中启动
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else {
            target = activity
        }
        // Unlike the other starters this has no running check, so it starts MainActivity even when
        // AppHolder already tracks one.
        target!!.startActivity(intent)
    }

    fun isMainActivityRunning(): Boolean {
        // Uses the same class-name lookup on AppHolder as the start guards below.
        return AppHolder.getInstance().getActivity(MainActivity::class.java.name) != null
    }

    fun startMsgActivity(context: Context) {
        startActivityIfNotRunning(context, MsgActivity::class.java)
    }

    fun startPathActivity(context: Context, userId: String, date: Long) {
        val intent = Intent(context, PathActivity::class.java)
        intent.putExtra(EXTRA_USER_ID, userId)
        // date is put as a Long extra, so the receiver has to read it with getLongExtra.
        intent.putExtra(EXTRA_DATE, date)
        startIntentIfNotRunning(context, intent)
    }

    fun startPayActivity(activity: Activity) {
        startActivityIfNotRunning(activity, PayActivity::class.java)
    }

    fun startSelectAddressActivity(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, SelectAddressActivity::class.java)
        // The result arrives in the caller's onActivityResult under this requestCode; if
        // SelectAddressActivity is already tracked nothing is started and no result comes back.
        startActivityForResultIfNotRunning(activity, intent, requestCode)
    }

    fun startSelectCityActivity(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, SelectCityActivity::class.java)
        startActivityForResultIfNotRunning(activity, intent, requestCode)
    }

    fun startShowLocationActivity(context: Context, latLng: LatLng) {
        val intent = Intent(context, ShowLocationActivity::class.java)
        intent.putExtra(EXTRA_LATLNG, latLng)
        startIntentIfNotRunning(context, intent)
    }

    fun startSplashAdActivity(context: Context) {
        startActivityIfNotRunning(context, SplashAdActivity::class.java)
    }

    fun startUnbindActivity(context: Context) {
        startActivityIfNotRunning(context, UnbindActivity::class.java)
    }

    fun startWebViewActivity(context: Context, url: String, title: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        // These two extras use literal keys rather than the EXTRA_ constants above.
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startIntentIfNotRunning(context, intent)
    }

    /**
     * Reads the target class from the intent's explicit component; an intent without a component
     * is never started, and none is started while AppHolder tracks an activity with that class
     * name.
     */
    fun startIntentIfNotRunning(context: Context, intent: Intent) {
        val componentName = intent.component
        if (componentName != null) {
            val activityName = componentName.className
            if (activityName != null) {
                val activity = AppHolder.getInstance().getActivity(activityName)
                if (activity == null) {
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Builds a plain Intent with no extras or flags, so a caller passing a non-Activity Context
     * gets no FLAG_ACTIVITY_NEW_TASK from here.
     */
    fun startActivityIfNotRunning(context: Context, cls: Class<*>) {
        val activity = AppHolder.getInstance().getActivity(cls.name)
        if (activity == null) {
            context.startActivity(Intent(context, cls))
        }
    }

    /**
     * Same guard as startIntentIfNotRunning, but launches with startActivityForResult so the
     * caller receives the result under requestCode.
     */
    fun startActivityForResultIfNotRunning(activity: Activity, intent: Intent,
                                           requestCode: Int) {
        val componentName = intent.component
        if (componentName != null) {
            val activityName = componentName.className
            if (activityName != null) {
                val runningActivity = AppHolder.getInstance().getActivity(activityName)
                if (runningActivity == null) {
                    activity.startActivityForResult(intent, requestCode)
                }
            }
        }
    }
}
