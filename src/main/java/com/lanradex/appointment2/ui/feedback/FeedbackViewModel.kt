/*
 * Validates the text bound to content and posts it, together with the app version and channel, to
 * the feedback endpoint. submitting stays true for the length of the request. submitResult then
 * receives one Event holding whether the server accepted it, or false on a network error.
 */
package com.lanradex.appointment2.ui.feedback

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lanradex.appointment2.data.entity.Resp
import com.lanradex.appointment2.entity.Event
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.net.converter.JsonResponseConverter

class FeedbackViewModel : BaseViewModel() {
	
	val content = MutableLiveData<String>()
	val submitting = MutableLiveData<Boolean>()
	val submitResult = MutableLiveData<Event<Boolean>>()
	
	fun submitFeedback(v: View) {
		// The length check runs first. For example, 101 characters is rejected while exactly 100
		// passes. Null counts as 0 here and is caught by the empty check below.
		if ((content.value?.length ?: 0) > 100) {
			ToastUtils.showShort("字数超过限制")
			return
		}
		if (content.value.isNullOrEmpty()) {
			ToastUtils.showShort("反馈内容不能为空")
			return
		}
		submitting.value = true
		
		val params = hashMapOf<String, Any>()
		params["version"] = AppUtils.getVersionName()
		params["channel"] = AppUtils.getChannel()
		// The empty check above has already returned for null, which is what this non-null
		// assertion relies on.
		params["content"] = content.value!!
		
		HttpUtil.post(
			"/feedback/add", params,
			JsonResponseConverter(Resp::class.java),
			object : ResponseCallback<Resp>() {
				override fun onSuccess(resp: Resp) {
					submitting.value = false
					submitResult.value = Event(resp.isSuccessful)
					
					Logger.d("FeedbackViewModel", "反馈结果：${resp.msg}")
				}
				
				override fun onError(t: Throwable) {
					submitting.value = false
					submitResult.value = Event(false)
					
					Logger.d("FeedbackViewModel", "反馈失败：${t.message}")
				}
				
			}
		)
	}
	
}
