/*
 * Holds the partner's username for the path tab's layout and opens the bind screen from the
 * unbound row. The name is taken from MyApplication at creation; after that, PathTabFragment sets
 * it on bond and unbind events.
 */
package com.lanradex.appointment2.ui.path

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.common.util.UiUtils

/**
 * usernameLiveData is the partner's username, or null without a partner.
 */
class PathTabViewModel : BaseViewModel() {

    val usernameLiveData = MutableLiveData<String>()

    init {
        usernameLiveData.value = MyApplication.getInstance().otherHalfInfo?.username
    }

    /**
     * The "not bound yet" row: opens the bind screen when there is no partner.
     */
    fun onBindClick(v: View) {
        // With a partner present the click does nothing; the check is made at click time, not at
        // creation.
        if (MyApplication.getInstance().otherHalfInfo == null) {
            ActivityNavigator.startBindActivity(UiUtils.getActivityByContext(v.context))
        }
    }
}
