/*
 * Form screen for proposing an appointment, bound to AddPlanViewModel through data binding. The
 * address is chosen in a separate screen that returns an AddressBean through onActivityResult. The
 * time comes from a picker whose callback passes epoch milliseconds to setTime. The view model's
 * loading LiveData drives a modal dialog, and its one-shot resultEvent shows a toast and closes
 * the screen on success.
 */
package com.lanradex.appointment2.ui.appointment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import c.c.a.d.b_2
import c.c.a.f.g

import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.AddPlanActivityBinding
import com.lanradex.appointment2.entity.AddressBean
import com.lanradex.appointment2.entity.EventObserver
import com.lanradex.appointment2.ui.BaseBindingActivity
import com.lanradex.appointment2.ui.dialog.LoadingDialog
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.common.util.ToastUtils
import com.lanradex.common.util.UiUtils

import java.util.Date

/**
 * 添加约会界面
 */
class AddPlanActivity : BaseBindingActivity<AddPlanViewModel, AddPlanActivityBinding>() {

    companion object {

        //选择地址码
        private const val REQUEST_CODE_ADDRESS = 11

    }


    override fun getViewModelClass(): Class<AddPlanViewModel> {
        return AddPlanViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.add_plan_activity
    }

    override fun isTitleBarVisible(): Boolean {
        return true
    }

    override fun isImmersive(): Boolean {
        return false
    }

    /**
     * Built lazily and first touched by setMessage in onCreate.
     */
    private val loadingDialog by lazy { //加载dialog
        LoadingDialog(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful address pick that carries data is handled, so cancelling keeps the
        // previous address.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {//选择地址返回
            val addressBean = data.getParcelableExtra<AddressBean>("address_bean")
            if(addressBean != null) {
                // address feeds the payload in submit, while addressText only updates the
                // displayed text.
                viewModel.address = addressBean
                viewModel.addressText.value = addressBean.simpleAddress
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the layout's binding expressions access to the view model.
        binding.viewModel = viewModel

        binding.backIcon.setOnClickListener {
            finish()
        }

        binding.addressView.setOnClickListener {
            UiUtils.hideSoftInput(this)
            ActivityNavigator.startSelectAddressActivity(this, REQUEST_CODE_ADDRESS)
        }

        //时间选择器
        val pvTime =
            b_2(this, g { date, v -> viewModel.setTime(date.time) })
                .J(booleanArrayOf(true, true, true, true, true, false))
                .i(0xFF1A191A.toInt())
                .z(ContextCompat.getColor(this, R.color.colorPrimary))
                .B(ContextCompat.getColor(this, R.color.colorPrimary))
                .b()
        binding.timeView.setOnClickListener {
            // Hides the keyboard so it does not cover the picker shown next.
            UiUtils.hideSoftInput(this)
            pvTime.x()
        }

        //加载dialog
        loadingDialog.setMessage("保存中...")

        viewModel.loading.observe(this, Observer {
            // Both false and null dismiss the dialog.
            if(it == true) {
                loadingDialog.show()
            }else {
                loadingDialog.dismiss()
            }
        })

        viewModel.resultEvent.observe(this, EventObserver {
            // Success closes the form, while failure only shows a toast and leaves the inputs for
            // a retry.
            if(it) {
                ToastUtils.showShort("约会发起成功")
                finish()
            }else {
                ToastUtils.showShort("约会发起失败")
            }
        })
    }

}
