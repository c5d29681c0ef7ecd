/*
 * Shows the current partner and lets the user dissolve the relation, driven by UnbindViewModel
 * through data binding. onCreate shows the loading dialog while the view model's loading flag is
 * true and closes the screen with a toast once unbindSuccess fires.
 */
package com.lanradex.appointment2.ui.bind

import android.os.Bundle
import androidx.lifecycle.Observer
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.UnbindActivityBinding
import com.lanradex.appointment2.entity.EventObserver
import com.lanradex.appointment2.ui.BaseBindingActivity
import com.lanradex.appointment2.ui.dialog.LoadingDialog
import com.lanradex.common.util.ToastUtils

class UnbindActivity : BaseBindingActivity<UnbindViewModel, UnbindActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.unbind_activity
    override fun getViewModelClass(): Class<UnbindViewModel> = UnbindViewModel::class.java
    override fun isTitleBarVisible(): Boolean = true
    override fun isStatusBarDark(): Boolean = false

    private val loadDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.backButton.setOnClickListener { finish() }
        // Runs after the binding and back button are set up but before any observers, so with no
        // partner the screen closes without registering them.
        if (MyApplication.instance.otherHalfInfo == null) {
            finish()
            return
        }
        loadDialog.setMessage("正在解除关系...")

        // Any value other than true, including null, dismisses the dialog.
        viewModel.loading.observe(this, Observer {
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        })
        viewModel.unbindSuccess.observe(this, EventObserver {
            ToastUtils.showShort("关系解除成功")
            finish()
        })
    }

}
