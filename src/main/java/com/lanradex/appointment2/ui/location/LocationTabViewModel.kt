/*
 * Holds the tab's mode flag (true for own location, false for the partner) and the partner's
 * username for the bound layout. The show and hide handlers change the flag only when it differs,
 * so repeated clicks send observers no duplicate value.
 */
package com.lanradex.appointment2.ui.location

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.common.util.UiUtils

class LocationTabViewModel: BaseViewModel() {
    val visibleLiveData=MutableLiveData<Boolean>()
    val usernameLiveData=MutableLiveData<String>()
    init {
        visibleLiveData.value = true
        // Null when no partner is bound.
        usernameLiveData.value = MyApplication.getInstance().otherHalfInfo?.username
    }

    fun onUpgradeClick(v: View) {
        ActivityNavigator.startBindActivity(UiUtils.getActivityByContext(v.context))
    }

    fun hideLocation(v:View){
        if (visibleLiveData.value==true) {
            visibleLiveData.value=false
        }
    }

    fun showLocation(v:View){
        if(visibleLiveData.value==false){
            visibleLiveData.value=true
        }
    }
}
