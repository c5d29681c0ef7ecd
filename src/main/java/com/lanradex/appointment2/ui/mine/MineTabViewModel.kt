/*
 * Backs the "mine" tab with LiveData for the account name, visibility flags, deletion progress,
 * the relationship label and the customer-service email, plus click handlers that take a View and
 * resolve its Activity through UiUtils. Account deletion and logout both clear the stored user id,
 * the auto_login MMKV key and the saved login data, then open the login screen. Deletion waits for
 * a successful server reply, while logout does not wait. loadCustomerServiceContact fills the
 * private email that copyServiceEmail later shows and copies, so it has to run first for that
 * dialog to have content. Sharing builds a WeChat webpage message from the application's
 * AppShareInfo.
 */
package com.lanradex.appointment2.ui.mine

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.R
import com.lanradex.appointment2.data.entity.AppShareInfo
import com.lanradex.appointment2.data.entity.CustomerServiceContactResp
import com.lanradex.appointment2.data.entity.Resp
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.ui.dialog.AlertDialogBuilder
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.appointment2.util.BitmapUtils
import com.lanradex.appointment2.util.PhoneValidator
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.common.util.UiUtils
import com.lanradex.net.converter.JsonResponseConverter

/**
 * 我的Tab的ViewModel
 */
class MineTabViewModel : BaseViewModel() {
    /**
     * Read once from AppUtils when the ViewModel is created; nothing in this class refreshes it
     * afterwards.
     */
    val accountText = MutableLiveData<String>().apply {
        value = AppUtils.getUsername()
    }
    /**
     * Starts false, and no method in this class changes it; the same holds for infoVisible.
     */
    val vipVisible = MutableLiveData<Boolean>().apply {
        value = false
    }
    val infoVisible = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * Holds progress text while the deletion request runs and is reset to null on success (after
     * the delay), on a failed reply and on error.
     */
    val deleteStatus = MutableLiveData<String>()
    /**
     * Fixed initial label that this class never updates.
     */
    val relationshipLabel = MutableLiveData<String>().apply {
        value = "情侣关系"
    }
    /**
     * Set only by loadCustomerServiceContact from the first contact entry, and read by
     * copyServiceEmail.
     */
    private var email: String? = null
    val hasEmail = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Asks for confirmation, then calls /user/delete; local login state is wiped only when the
     * reply reports success.
     */
    fun deleteAccount(view: View) {
        val activity = UiUtils.getActivityByContext(view.context)
        // Paying users get a longer warning that their paid privileges will also be deleted.
        val message = if (AppUtils.isVip) "您当前是付费服务，销毁账号将删除所有数据，包括您已付费服务特权，确定要销毁账号吗？" else "确认彻底销毁账号吗？"
        AlertDialogBuilder(activity).setMessage(message).setNegativeButton("取消", null).setPositiveButton("消除", object : View.OnClickListener {
            override fun onClick(v: View) {
                deleteStatus.value = "正在销毁..."
                // Shows the progress text before the request so the UI reflects the pending call.
                HttpUtil.request("/user/delete",
                    JsonResponseConverter(Resp::class.java),
                    object : ResponseCallback<Resp>() {
                        override fun onSuccess(data: Resp) {
                            if (data.isSuccessful()) {
                                AppUtils.clearUsername()
                                val loginData = AppUtils.getLoginRespData()
                                // Reads the user id from the saved login data before
                                // clearLoginRespData runs, since the id cannot be read once that
                                // data is cleared.
                                val userId =
                                    if (loginData != null && loginData.userInfo != null) loginData.userInfo!!.id else null
                                if (userId != null) {
                                    PhoneValidator.removeUserId(activity, userId)
                                }
                                // 清除自动登录标记
                                MMKV.defaultMMKV().remove("auto_login")
                                AppUtils.clearLoginRespData()
                                // 延迟一秒后提示并跳转到登录页
                                view.postDelayed(
                                    object : Runnable {
                                        // Runs 1000 ms after the cleanup on the view's handler, so
                                        // the progress text stays visible for a moment before the
                                        // toast and the jump to the login page.
                                        override fun run() {
                                            // 取消显示
                                            deleteStatus.value = null
                                            // 进行账号销毁的提示
                                            ToastUtils.showShort("账号已销毁")
                                            ActivityNavigator.startLoginActivity(activity)
                                        }
                                    },
                                    1000L
                                )
                            } else {
                                // A reply that reports failure leaves every piece of local state
                                // untouched and only clears the progress text.
                                deleteStatus.value = null
                                ToastUtils.showShort("账号销毁失败")
                            }
                        }

                        override fun onError(e: Throwable) {
                            deleteStatus.value = null
                            ToastUtils.showShort("账号销毁失败")
                        }
                    })
            }
        }).show()
    }

    /**
     * Queries contacts for this app's package name; on any failure it only logs, so email and
     * hasEmail keep their previous values.
     */
    fun loadCustomerServiceContact() {
        // 设置查询客服联系方式的参数
        val params: MutableMap<String?, Any?> = HashMap<String?, Any?>().apply {
            put("appId", AppUtils.getPackageName())
        }
        val converter = JsonResponseConverter(CustomerServiceContactResp::class.java)
        // 查询客服联系方式
        HttpUtil.requestWithParams("/app/service/contact/list", params, converter,
            object : ResponseCallback<CustomerServiceContactResp>() {
                override fun onSuccess(resp: CustomerServiceContactResp) {
                    if (!resp.isSuccessful()) {
                        Logger.e(
                            "MoreActivity",
                            "客服联系方式获取失败：" + resp.msg
                        )
                        return
                    }
                    // 取第一个联系方式
                    if (resp.data != null && !resp.data!!.isEmpty()) {
                        // Only the first contact is used; a null or empty list leaves email
                        // unchanged.
                        val contact = resp.data!![0]
                        email = contact.email
                        // True only for a non-null, non-empty email, so a null email gives false
                        // and so does "".
                        hasEmail.value = email?.isNotEmpty() == true
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.e(
                        "MoreActivity",
                        "客服联系方式获取失败：" + t.message
                    )
                }
            })
    }

    fun openFeedback(view: View) {
        val activity = UiUtils.getActivityByContext(view.context)
        ActivityNavigator.startFeedbackActivity(activity)
    }

    fun openHelp(view: View) {
        val activity = UiUtils.getActivityByContext(view.context)
        ActivityNavigator.startHelpActivity(activity)
    }

    fun openPrivacyPolicy(view: View) {
        val url = "https://docs.example/publichtml/policy.html"
        val activity = UiUtils.getActivityByContext(view.context)
        ActivityNavigator.startWebViewActivity(activity, url, "隐私政策")
    }

    fun openBindOrUnbind(view: View) {
        // A null otherHalfInfo means no partner is bound, so the bind screen opens; otherwise the
        // unbind screen opens.
        if (MyApplication.getInstance().otherHalfInfo == null) {
            val activity = UiUtils.getActivityByContext(view.context)
            ActivityNavigator.startBindActivity(activity)
        } else {
            val activity = UiUtils.getActivityByContext(view.context)
            ActivityNavigator.startUnbindActivity(activity)
        }
    }

    fun openUserAgreement(view: View) {
        val url = "https://docs.example/publichtml/agreement.html"
        val activity = UiUtils.getActivityByContext(view.context)
        ActivityNavigator.startWebViewActivity(activity, url, "用户协议")
    }

    fun confirmLogout(view: View) {
        val activity = UiUtils.getActivityByContext(view.context)
        // The positive button hands off to LogoutClickListener, which performs the actual logout.
        AlertDialogBuilder(activity).setMessage("确认退出当前账号吗？")
            .setNegativeButton(getString(R.string.cancel), null)
            .setPositiveButton(getString(R.string.ok), LogoutClickListener(view, activity)).show()
    }

    fun shareApp(view: View) {
        val shareInfo: AppShareInfo? = MyApplication.getInstance().appShareInfo
        // Sharing needs both the share info and its WeChat app id, and without them only a toast
        // is shown.
        if (shareInfo == null || shareInfo.wxAppId == null) {
            ToastUtils.showShort("“${AppUtils.getAppLabel()}”暂未上架，无法分享")
            return
        }
        // 构建微信分享的参数
        val activity = UiUtils.getActivityByContext(view.context)
        // The non-null assertion relies on the wxAppId check above.
        val api = WXAPIFactory.createWXAPI(activity, shareInfo.wxAppId!!, false)
        // 设置分享的目标
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareInfo.url
        // 设置参数
        val msg = WXMediaMessage(webpage)
        val username = AppUtils.getLoginRespData()?.userInfo?.username
        msg.title = "${username}邀请你注册“${AppUtils.getAppLabel()}”"
        msg.description = shareInfo.description
        val bitmap =
            BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
        // Uses the launcher icon, compressed by BitmapUtils, as the message thumbnail.
        msg.thumbData = BitmapUtils.compress(bitmap, true)
        // 构建请求
        val req = SendMessageToWX.Req()
        // The timestamp suffix gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession // 目标是微信好友会话
        // 发出请求
        api.sendReq(req)
    }

    fun copyServiceEmail(view: View) {
        val activity = UiUtils.getActivityByContext(view.context)
        // The dialog cannot be dismissed by cancelling, and pressing the positive button copies
        // the email to the clipboard with a confirmation text.
        AlertDialogBuilder(activity).setTitle("客服邮箱").setMessage(email).setPositiveButton("确定", object : View.OnClickListener {
            override fun onClick(v: View) {
                PhoneValidator.copyText(activity, "客服邮箱", email, "已复制到剪贴板")
            }
        }).setCancelable(false).show()
    }

    /**
     * Performs the logout once it is confirmed, keeping the anchor view for its context and the
     * Activity for navigation.
     */
    private class LogoutClickListener(
        private val anchor: View,
        private val activity: Activity
    ) : View.OnClickListener {
        /**
         * Local state is cleared and the login screen opened without waiting for the /logout
         * reply, so the user is logged out locally whatever the server answers.
         */
        override fun onClick(v: View) {
            // 清除当前用户ID记录
            val userId = AppUtils.getLoginRespData()?.userInfo?.id
            if (userId != null) {
                PhoneValidator.removeUserId(anchor.context, userId)
            }
            // 清除自动登录标记
            MMKV.defaultMMKV().remove("auto_login")
            // 退出当前用户
            AppUtils.clearLoginRespData()
            // 调用退出的请求
            HttpUtil.request("/logout",
                JsonResponseConverter(Resp::class.java),
                LogoutResponseCallback())
            // 跳转到登录页面
            ActivityNavigator.startLoginActivity(activity)
        }

        /**
         * Receives the /logout result, and both the success and error paths do nothing.
         */
        private class LogoutResponseCallback : ResponseCallback<Resp>() {
            override fun onSuccess(data: Resp) {
            }

            override fun onError(t: Throwable) {
            }
        }
    }
}
