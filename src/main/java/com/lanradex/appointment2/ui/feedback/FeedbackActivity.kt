/*
 * Screen where the user writes and submits feedback. Its layout is bound to FeedbackViewModel,
 * which validates the input and sends the request. The activity only reacts: it shows or hides a
 * loading dialog as submitting changes, and for each submit result it toasts the outcome and
 * closes itself on success.
 */
package com.lanradex.appointment2.ui.feedback

import androidx.lifecycle.Observer
import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.FeedbackActivityBinding
import com.lanradex.appointment2.entity.EventObserver
import com.lanradex.appointment2.ui.BaseBindingActivity
import com.lanradex.appointment2.ui.dialog.LoadingDialog
import com.lanradex.common.util.ToastUtils
import android.os.Bundle

class FeedbackActivity : BaseBindingActivity<FeedbackViewModel, FeedbackActivityBinding>() {
	
	private val loadDialog by lazy { LoadingDialog(this) }
	
	override fun getLayoutId(): Int = R.layout.feedback_activity
	
	override fun getViewModelClass(): Class<FeedbackViewModel> = FeedbackViewModel::class.java
	
	override fun hasBackButton(): Boolean = true
	
	override fun isImmersive(): Boolean = false
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding.viewModel = viewModel
		
		viewModel.submitResult.observe(this, EventObserver<Boolean> { result ->
			if (result) {
				ToastUtils.showShort("反馈成功")
				finish()
			} else {
				ToastUtils.showShort("反馈失败")
			}
		})
		// The message is set once here, before any show, so every appearance of the dialog uses
		// it.
		loadDialog.setMessage("反馈提交中...")
		viewModel.submitting.observe(this, Observer{ submitting ->
			if (submitting == true) {
				loadDialog.show()
			} else {
				loadDialog.dismiss()
			}
		})
		
		binding.ivBack.setOnClickListener {
			finish()
		}
	}
}
