/*
 * Collects a topic, a date and a type for a new anniversary and leaves validation and saving to
 * AddLoversDayViewModel. Both dialogs are built once in onCreate and reused on every click. A
 * click on the date row or the type row hides the keyboard and opens the matching dialog. The
 * chosen value is written into the view model. The view model's loading LiveData shows or hides a
 * progress dialog, and its result LiveData shows a toast; on a successful result the screen also
 * closes.
 */
package com.lanradex.appointment2.ui.day

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import c.c.a.d.b_2
import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.AddLoversDayActivityBinding
import com.lanradex.appointment2.entity.EventObserver
import com.lanradex.appointment2.ui.BaseBindingActivity
import com.lanradex.appointment2.ui.dialog.LoadingDialog
import com.lanradex.common.util.ToastUtils
import com.lanradex.common.util.UiUtils

class AddLoversDayActivity : BaseBindingActivity<AddLoversDayViewModel, AddLoversDayActivityBinding>() {

    /**
     * Lazy, so the dialog is created only after the activity exists as a context; onCreate sets
     * its message before it is first shown.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun isTitleBarVisible() = true

    override fun getLayoutId() = R.layout.add_lovers_day_activity

    override fun isLoadingOverlayEnabled() = false

    override fun getViewModelClass() = AddLoversDayViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        binding.backIcon.setOnClickListener {
            finish()
        }

        // The callback passes the chosen value's epoch milliseconds to setDate, which updates both
        // the shown text and selectedTime.
        val dateDialog = b_2(this) { date, _ ->
            viewModel.setDate(date.time)
        }.i(0xFF1A191A.toInt())
            .z(ContextCompat.getColor(this, R.color.colorPrimary))
            .B(ContextCompat.getColor(this, R.color.colorPrimary))
            .b()

        binding.dateTip.setOnClickListener {
            UiUtils.hideSoftInput(this)
            dateDialog.x()
        }

        val items = arrayOf("累计日", "倒计日")
        // The tapped item's index, 0 or 1, becomes the type; the list fragment counts up from the
        // date for 0 and down to it for any other value.
        val typeDialog = AlertDialog.Builder(this)
            .setItems(items) { _, which -> viewModel.type.value = which }
            .create()

        binding.typeTip.setOnClickListener {
            UiUtils.hideSoftInput(this)
            typeDialog.show()
        }

        loadingDialog.setMessage("保存中...")

        // Any value other than true, including null, dismisses the dialog.
        viewModel.loading.observe(this, Observer {
            if (it == true) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })

        // On true the screen closes after the toast; on false it stays open with the form intact
        // so the user can save again.
        viewModel.result.observe(this, EventObserver({
            if (it) {
                ToastUtils.showShort("纪念日添加成功")
                finish()
            } else {
                ToastUtils.showShort("纪念日添加失败")
            }
        }))

    }
}
