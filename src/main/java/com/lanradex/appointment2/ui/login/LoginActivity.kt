/*
 * Login screen that binds LoginViewModel to its layout and caps the phone and code fields at 11
 * and 6 characters. A successful login opens the main screen and finishes this one, and status
 * text from the view model drives a loading dialog. A back press marks the exit as user-requested,
 * so that onDestroy stops the location service and ends the process.
 */
package com.lanradex.appointment2.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.lifecycle.Observer
import com.tencent.mmkv.MMKV
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.LoginActivityBinding
import com.lanradex.appointment2.entity.EventObserver
import com.lanradex.appointment2.service.LocationService
import com.lanradex.appointment2.ui.BaseBindingActivity
import com.lanradex.appointment2.ui.dialog.LoadingDialog
import com.lanradex.appointment2.util.ActivityNavigator

class LoginActivity : BaseBindingActivity<LoginViewModel, LoginActivityBinding>() {

    /**
     * Set only by a back press. Finishing after login or after refusing the policy leaves it
     * false, so those paths do not end the process.
     */
    private var exitRequested = false
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    override fun onBackPressed() {
        exitRequested = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.etPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        binding.etCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))

        viewModel.loginSuccessEvent.observe(this, EventObserver {
            ActivityNavigator.startMainActivity(this)
            finish()
        })
        // Any non-empty message shows the dialog with that text; null or empty, as set when a
        // request finishes, dismisses it.
        viewModel.statusMessage.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                loadingDialog.setMessage(it)
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })
        // Overrides the view model's initial values: the agreement starts checked and login starts
        // disabled.
        viewModel.agreementChecked.value = true
        viewModel.loginEnabled.value = false

        // decodeBool returns false for a missing key, so the dialog reappears on each launch until
        // accepted; refusing finishes the screen without storing the flag.
        if (!MMKV.defaultMMKV().decodeBool("policy_shown")) {
            val dialog = PolicyDialog(this)
            dialog.listener = { agreed ->
                if (agreed) {
                    MMKV.defaultMMKV().encode("policy_shown", true)
                } else {
                    finish()
                }
            }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (exitRequested) {
            stopService(Intent(this, LocationService::class.java))
            MyApplication.instance.killProcess()
            System.exit(0)
        }
    }
}
