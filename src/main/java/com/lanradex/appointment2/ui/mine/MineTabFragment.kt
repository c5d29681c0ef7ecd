/*
 * Shows the user's own tab: it binds MineTabViewModel, shows a loading dialog while deleteStatus
 * holds text, and loads the customer service contact once the activity exists. The VIP and info
 * flags are pushed into the view model from AppUtils at creation, on every resume and whenever the
 * tab is unhidden, because showing a hidden fragment calls onHiddenChanged, not onResume.
 */
package com.lanradex.appointment2.ui.mine

import android.os.Bundle
import androidx.lifecycle.Observer
import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.MineTabFragmentBinding
import com.lanradex.appointment2.ui.BaseBindingFragment
import com.lanradex.appointment2.ui.dialog.LoadingDialog
import com.lanradex.appointment2.util.AppUtils

/**
 * Tab 0, the user's own centre. The VIP rows follow the user's VIP state each time the tab shows.
 */
class MineTabFragment : BaseBindingFragment<MineTabViewModel, MineTabFragmentBinding>() {

    /**
     * Created on the first non-null status and reused afterwards, so repeated statuses update one
     * dialog instead of stacking several.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun getLayoutId() = R.layout.mine_tab_fragment

    override fun getViewModelClass() = MineTabViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // A non-null status shows the loading dialog with that text; null closes it.
        viewModel.deleteStatus.observe(viewLifecycleOwner, Observer { status ->
            if (status == null) {
                loadingDialog?.dismiss()
            } else {
                val dialog = loadingDialog ?: LoadingDialog(requireActivity()).also { loadingDialog = it }
                dialog.setMessage(status).show()
            }
        })
        viewModel.loadCustomerServiceContact()
        updateVipState()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            updateVipState()
        }
    }

    override fun onResume() {
        super.onResume()
        updateVipState()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes, so the dialog is not left attached to the activity's
        // window after the view is gone.
        loadingDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * VIP users see the "member" banner; others see the "become a member" one while charging is on.
     */
    private fun updateVipState() {
        val vip = AppUtils.isVip()
        viewModel.vipVisible.value = vip
        // Example: a non-VIP with charging on gets vipVisible false and infoVisible true; with
        // charging off, both flags are false.
        viewModel.infoVisible.value = !vip && AppUtils.isChargeAvailable()
    }
}
