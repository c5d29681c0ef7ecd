/*
 * Lists the user's messages and lets the user answer pending bind requests. MsgViewModel loads the
 * list, and data binding hands each new list to bindMessages. bindMessages puts it into a
 * MsgListAdapter created on first use, and a MsgViewHolder fills each row. Tapping a row with type
 * 1 and status 0 opens a dialog whose buttons call answerBindRequest, which reloads the list
 * afterwards so the row shows its new status.
 */
package com.lanradex.appointment2.ui.msg

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import com.lanradex.appointment2.R
import com.lanradex.appointment2.data.entity.Msg
import com.lanradex.appointment2.databinding.MsgActivityBinding
import com.lanradex.appointment2.databinding.MsgItemBinding
import com.lanradex.appointment2.ui.BaseBindingActivity
import com.lanradex.appointment2.ui.dialog.AlertDialogBuilder
import com.lanradex.widget.listview.BaseListAdapter
import com.lanradex.widget.listview.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The message list. A tap on a pending bind request asks to agree or refuse.
 */
class MsgActivity : BaseBindingActivity<MsgViewModel, MsgActivityBinding>() {

    override fun getLayoutId() = R.layout.msg_activity

    override fun getViewModelClass() = MsgViewModel::class.java

    override fun isTitleBarVisible() = false

    override fun isStatusBarDark() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener { finish() }
        binding.messageList.setOnItemClickListener { parent, _, position, _ ->
            val msg = parent.adapter.getItem(position) as Msg
            // Only type 1 rows with status 0 react; answered requests (status 1 or 2) and other
            // types ignore the tap.
            if (msg.type == 1 && msg.status == 0) {
                AlertDialogBuilder(this)
                    .setTitle("绑定请求")
                    .setMessage("${msg.fromUsername ?: ""}请求与您绑定情侣关系，是否同意？")
                    .setNegativeButton("拒绝") { viewModel.answerBindRequest(msg, false) }
                    .setPositiveButton("同意") { viewModel.answerBindRequest(msg, true) }
                    .show()
            }
        }
        viewModel.loadMessages()
    }

    private class MsgListAdapter(context: Context) : BaseListAdapter<Msg>(context) {

        override fun createViewHolder(viewType: Int): BaseViewHolder<Msg> {
            return MsgViewHolder(context)
        }
    }

    private class MsgViewHolder(private val context: Context) : BaseViewHolder<Msg> {

        /**
         * Set in createView, which must run before onBind on the same holder, or the lateinit read
         * throws.
         */
        private lateinit var itemBinding: MsgItemBinding

        override fun createView(): View {
            itemBinding = MsgItemBinding.inflate(LayoutInflater.from(context), null, false)
            return itemBinding.root
        }

        override fun onBind(item: Msg, position: Int) {
            itemBinding.msg = item
            itemBinding.content = item.content
            // Type 1 rows show the sender's name, or an empty string when it is null; every other
            // type is labelled as a system message.
            itemBinding.tvName.text = if (item.type == 1) item.fromUsername ?: "" else "系统消息"
            // Formatted as year-month-day hour:minute in a new formatter for each bind; a null
            // createTime gives an empty string.
            itemBinding.tvTime.text = item.createTime?.let {
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(it)
            } ?: ""
            // Status 0 invites a tap, matching the click rule in onCreate; 1 and 2 show agreed or
            // refused, and any other value shows nothing.
            itemBinding.tvStatus.text = when (item.status) {
                0 -> "待处理，点击回复"
                1 -> "已同意"
                2 -> "已拒绝"
                else -> ""
            }
            // Applies the msg and content variables at once, so a reused row does not briefly show
            // the previous item's values.
            itemBinding.executePendingBindings()
        }
    }

    companion object {

        /**
         * Called by MsgActivityBindingImpl whenever the messages change.
         */
        @JvmStatic
        fun bindMessages(listView: ListView, messages: List<Msg>?) {
            // Reuses the adapter already on the list; only the first call, or a list holding some
            // other adapter, creates and installs a new MsgListAdapter.
            val adapter = listView.adapter as? MsgListAdapter
                ?: MsgListAdapter(listView.context).also { listView.adapter = it }
            // A null list is shown as an empty one.
            adapter.refresh(messages ?: listOf())
        }
    }
}
