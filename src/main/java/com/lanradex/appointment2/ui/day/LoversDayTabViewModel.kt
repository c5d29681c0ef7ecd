/*
 * Backs a tab that lists LoversDay records from the server and exposes them, with a busy flag, as
 * LiveData for the view to observe. loadLoversDays replaces the whole list with the server's copy.
 * deleteLoversDay removes one record by id and, only on success, reloads the list instead of
 * editing it locally. Both requests set loading to true first and back to false in every callback
 * branch.
 */
package com.lanradex.appointment2.ui.day

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lanradex.appointment2.data.entity.LoversDay
import com.lanradex.appointment2.data.entity.LoversDayResp
import com.lanradex.appointment2.data.entity.Resp
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.common.util.UiUtils
import com.lanradex.net.converter.JsonResponseConverter

class LoversDayTabViewModel : BaseViewModel() {
	
	val loversDays = MutableLiveData<List<LoversDay>>()
	val loading = MutableLiveData<Boolean>()
	
	/**
	 * Starting values let observers see an empty, idle state rather than null before the first
	 * query.
	 */
	init {
		loversDays.value = listOf()
		loading.value = false
	}
	
	fun onAddClick(v: View) {
		ActivityNavigator.startAddLoversDayActivity(UiUtils.getActivityByContext(v.context))
	}
	
	fun deleteLoversDay(loversDay: LoversDay) {
		loading.value = true
		
		HttpUtil.get(
			"/couple/loversday/delete?id=" + loversDay.id,
			JsonResponseConverter(Resp::class.java),
			object : ResponseCallback<Resp>() {
				override fun onSuccess(resp: Resp) {
					loading.value = false
					// Only a reported success triggers the reload. A failed delete leaves the list
					// as it was and shows a toast.
					if (resp.isSuccessful) {
						loadLoversDays()
					} else {
						ToastUtils.showShort("删除失败")
						Logger.e(
							"LoversDayTabViewModel",
							"纪念日删除失败：msg = ${resp.msg}"
						)
					}
				}
				
				override fun onError(t: Throwable) {
					loading.value = false
					ToastUtils.showShort("删除失败")
					Logger.e("LoversDayTabViewModel", "纪念日删除失败：${t.message}")
				}
				
			}
		)
	}
	
	fun loadLoversDays() {
		loading.value = true
		
		HttpUtil.get(
			"/couple/loversday/query",
			JsonResponseConverter(LoversDayResp::class.java),
			object : ResponseCallback<LoversDayResp>() {
				override fun onSuccess(resp: LoversDayResp) {
					loading.value = false
					if (resp.isSuccessful) {
						// A null data field becomes an empty list, so observers never receive
						// null.
						loversDays.value = resp.data ?: listOf()
					} else {
						// On failure the previous list stays on screen, and unlike delete, no
						// toast is shown.
						Logger.e(
							"LoversDayTabViewModel",
							"纪念日列表获取失败：msg = ${resp.msg}"
						)
					}
				}
				
				override fun onError(t: Throwable) {
					loading.value = false
					Logger.e("LoversDayTabViewModel", "纪念日列表获取失败：${t.message}")
				}
				
			}
		)
	}
	
}
