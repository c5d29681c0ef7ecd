/*
 * Shows a two-column grid of VIP goods, lets the user pick one, and closes once the view model
 * reports payment success or failure. The view model owns the goods list, the loading text and the
 * one-shot events, and this activity only observes them. When the view model emits an order, the
 * activity hands it straight back to payOrder with itself as the context. A success event sets
 * paymentDone before finishing, which decides whether a back press reports a cancelled payment.
 * The grid adapter reads goodsList from the view model on every bind and keeps no copy of its own.
 */
package com.lanradex.appointment2.ui.pay

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.R
import com.lanradex.appointment2.data.entity.Goods
import com.lanradex.appointment2.databinding.PayActivityBinding
import com.lanradex.appointment2.databinding.VipGoodsItemBinding
import com.lanradex.appointment2.entity.EventObserver
import com.lanradex.appointment2.ui.BaseBindingActivity
import com.lanradex.appointment2.ui.dialog.LoadingDialog
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.appointment2.widget.RecyclerViewSpacesItemDecoration
import com.lanradex.common.util.UiUtils
import org.greenrobot.eventbus.EventBus

class PayActivity : BaseBindingActivity<PayViewModel, PayActivityBinding>() {
    companion object {
        @JvmStatic
        @BindingAdapter("goods", requireAll = false)
        fun bindGoods(recyclerView: RecyclerView, data: List<Goods>?) {
            (recyclerView.adapter as? GoodsAdapter)?.notifyDataSetChanged()
        }
    }
    /**
     * Only the success event sets this to true. While it stays false, a back press posts the
     * cancel event on the default EventBus.
     */
    private var paymentDone = false
    private val loadDialog by lazy {
        LoadingDialog(this)
    }

    override fun getLayoutId(): Int = R.layout.pay_activity

    override fun getViewModelClass(): Class<PayViewModel> = PayViewModel::class.java

    override fun hasBackButton(): Boolean = true

    override fun isTitleBarVisible(): Boolean = false

    override fun onBackPressed() {
        if (!paymentDone ){
            EventBus.getDefault().post("com.lanradex.appointment.ACTION_ON_CANCEL_PAY")
        }
        // The share flag is switched on only when payment was started but not completed and the
        // app config's showTrial is exactly true. A null config counts as false.
        if (viewModel.paymentStarted && !paymentDone)  {
            if (AppUtils.getAppConfig()?.showTrial == true) {
                MyApplication.instance.isShareEnabled = true
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewModel.loadingState.observe(
            this,
            Observer {
                // A null or empty message hides the dialog. Any other text shows the dialog with
                // that message.
                if (!it.isNullOrEmpty()) {
                    loadDialog.setMessage(it)
                    loadDialog.show()
                } else {
                    loadDialog.dismiss()
                }
            }
        )

        viewModel.orderEvent.observe(
            this,
            EventObserver {
                viewModel.payOrder(this, it)
            }
        )

        viewModel.paySuccessEvent.observe(
            this,
            EventObserver {
                paymentDone = true
                finish()
            }
        )

        viewModel.payFailEvent.observe(
            this,
            EventObserver {
                finish()
            }
        )

        binding.rvGoods.apply {
            layoutManager = GridLayoutManager(this@PayActivity, 2)

            addItemDecoration(
                RecyclerViewSpacesItemDecoration(
                    hashMapOf(
                        "top_decoration" to UiUtils.dp2px(5F),
                        "bottom_decoration" to UiUtils.dp2px(5F),
                        "left_decoration" to UiUtils.dp2px(5F),
                        "right_decoration" to UiUtils.dp2px(5F)
                    )
                )
            )

            adapter = GoodsAdapter()
        }

        binding.tvTip.setOnClickListener {
            ActivityNavigator.startWebViewActivity(
                this,
                "https://docs.example/agreement.html",
                "用户协议"
            )
        }

        binding.tvHint.setOnClickListener {
            ActivityNavigator.startWebViewActivity(
                this,
                "https://docs.example/policy.html",
                "隐私政策"
            )
        }

        // This is called last so the observers and the adapter are already in place before any
        // goods arrive.
        viewModel.loadVipGoods()
    }

    override fun onResume() {
        super.onResume()

        // Clearing the loading text makes the observer dismiss any dialog still showing when the
        // screen returns to the foreground.
        viewModel.loadingState.value = null
    }

    private inner class GoodsAdapter : RecyclerView.Adapter<GoodsViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val goodsBinding = VipGoodsItemBinding.inflate(layoutInflater, parent, false).apply {
                root.setOnClickListener {
                    // The list allows a single selection. Every item's checked flag is rewritten
                    // so that only the item whose id matches the tapped row's bound goods is true,
                    // and then every row rebinds to show the change.
                    viewModel.goodsList.value?.forEach {
                        it.checked = it.id == goods!!.id
                    }

                    notifyDataSetChanged()
                }
            }

            return GoodsViewHolder(goodsBinding)
        }

        override fun getItemCount(): Int = viewModel.goodsList.value?.size ?: 0

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            // This assumes goodsList is non-null whenever rows exist, since getItemCount reports 0
            // for a null list.
            val goods = viewModel.goodsList.value!![position]

            holder.goodsBinding.goods = goods

            // 按有效天数显示价格周期
            val days = goods.effectiveDays ?: 0

            // The period label comes from effectiveDays, with null taken as 0. For example, 400
            // days gives price per year, 200 per half year, 100 per quarter and 30 per month,
            // while anything above 36500 shows a fixed zero per month. The name row below shows
            // the plain name under 36500 days and the price-prefixed name from 36500 up.
            holder.goodsBinding.name =
                if (days > 36500) "0元/月" else if (days >= 365) "${goods.nowPrice}元/年" else if (days >= 180) "${goods.nowPrice}元/半年" else if (days >= 90) "${goods.nowPrice}元/季" else "${goods.nowPrice}元/月"

            // 显示名称
            holder.goodsBinding.tvName.text = if (days < 36500) goods.name else "${goods.nowPrice}元/${goods.name}"

            // Flushes the bindings at once so a recycled row shows its new goods instead of the
            // previous item's values.
            holder.goodsBinding.executePendingBindings()
        }
    }

    private class GoodsViewHolder(val goodsBinding: VipGoodsItemBinding) : RecyclerView.ViewHolder(goodsBinding.root)
}
