/*
 * Runs the screen where a user links a partner's phone number, either typed or picked from
 * contacts, and passes it to BindViewModel to send a bind request. The activity observes the view
 * model's loading, error, conflict and success events and answers each with a dialog, some
 * preceded by an interstitial ad. A cancel-pay event from EventBus sets a flag, and the next
 * onResume checks that flag to offer a trial through a dialog or an ad. A separate button shares
 * an invite web page to a WeChat chat, reading its details from the application's share info.
 */
package com.lanradex.appointment2.ui.bind

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.ContactsContract
import android.text.InputFilter
import androidx.lifecycle.Observer
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lanradex.appointment2.AdFactory
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.BindActivityBinding
import com.lanradex.appointment2.entity.EventObserver
import com.lanradex.appointment2.ui.BaseBindingActivity
import com.lanradex.appointment2.ui.dialog.AlertDialogBuilder
import com.lanradex.appointment2.ui.dialog.LoadingDialog
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.appointment2.util.BitmapUtils
import com.lanradex.appointment2.util.ContactUtils
import com.lanradex.appointment2.util.PhoneValidator
import com.lanradex.common.helper.PermissionsRequester
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.router.AdStateListener
import com.lanradex.router.InstlAd
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindActivity : BaseBindingActivity<BindViewModel, BindActivityBinding>() {
    /**
     * Holds the one live interstitial; it is null until loadInterstitialAd runs and again after
     * the ad is dismissed.
     */
    private var interstitialAd: InstlAd? = null


    /**
     * Set by the cancel-pay EventBus event and cleared by the first onResume that acts on it, so
     * each cancel leads to at most one trial offer.
     */
    private var cancelPay = false
    /**
     * Stops onResume from starting a second trial ad while one is still pending; onDismiss and a
     * failed load both clear it.
     */
    private var trialAdShowing = false

    /**
     * Replaces whatever interstitialAd held with a freshly created ad and attaches a listener, so
     * every new ad cleans up after itself.
     */
    private fun loadInterstitialAd() {
        interstitialAd = AdFactory.createInterstitialAd(this, 0L)
        interstitialAd?.adStateListener =
            object : AdStateListener {
                override fun onShow() {

                }

                // Destroys and drops the ad after it is shown, so later calls to show() do nothing
                // until loadInterstitialAd runs again.
                override fun onDismiss() {
                    interstitialAd?.destroy()
                    interstitialAd = null
                    trialAdShowing = false
                }

                override fun onClicked() {

                }

            }
    }

    private val loadDialog by lazy { LoadingDialog(this) }

    /**
     * Built lazily here, but its message and buttons are only set in onCreate, so it must not be
     * shown before onCreate has run.
     */
    private val trialDialog by lazy {
        AlertDialogBuilder(this)
    }

    private val permissionsRequester by lazy {
        PermissionsRequester(this)
    }

    companion object {
        /**
         * Marks the contact-picker result in onActivityResult; it is also passed on to
         * permissionsRequester.
         */
        private const val REQUEST_CODE_PICK_CONTACT = 100
    }

    override fun getViewModelClass(): Class<BindViewModel> {
        return BindViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.bind_activity
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded on every result, before the contact check, so the requester can react to
        // results of its own requests.
        permissionsRequester.onActivityResult(requestCode)
        if (requestCode == REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            if (data?.data == null) {
                ToastUtils.showShort("通讯录读取失败")
            } else {
                val contact = ContactUtils.getContactFromUri(this, data.data!!)
                if (contact != null && contact.phones.isNotEmpty()) {
                    // Takes the first entry that passes the mobile check, e.g. for phones ["010…",
                    // "138…"] it picks the second; if none pass, phone stays empty and the user
                    // gets a toast instead.
                    var phone = ""
                    for (candidate in contact.phones) {
                        if (PhoneValidator.isMobileNumber(candidate)) {
                            phone = candidate
                            break
                        }
                    }
                    if (phone.isEmpty()) {
                        ToastUtils.showShort("请选择手机号码")
                    } else {
                        // The phone must be stored in the view model before bind is called, so the
                        // bind request reads the picked number.
                        viewModel.phone.value = phone
                        viewModel.bind(binding.tvLocate)
                    }
                } else {
                    ToastUtils.showShort("通讯录读取失败")
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Caps typed input at 11 characters; numbers picked from contacts are written to the view
        // model directly and skip this filter.
        binding.etPhone.filters = arrayOf(
            InputFilter.LengthFilter(11)
        )

        // The check avoids registering twice if onCreate runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Negative button plays a reward video; positive button opens the pay screen.
        trialDialog.setMessage("您可点击\"看视频\"获取免费体验资格，或点击\"开通会员\"解锁全部特权。")
            .setNegativeButton("看视频") {
                AdFactory.showRewardVideo(
                    this, "需要看完视频才能获取体验资格哦", -1L
                ) {
                    // requestBind runs only when the video callback reports false.
                    if (!it) {
                        viewModel.requestBind()
                    }
                }
            }.setPositiveButton("开通会员") {
                ActivityNavigator.startPayActivity(this)
            }

        // Shows or dismisses the shared loading dialog to follow the view model's loading flag;
        // null counts as false.
        viewModel.loading.observe(this,
            Observer<Boolean> {
                if (it == true) {
                    loadDialog.show()
                } else {
                    loadDialog.dismiss()
                }

            }
        )

        // Once the permission request finishes, opens the contact picker without looking at which
        // permissions were granted.
        permissionsRequester.setCallback(object : PermissionsRequester.Callback {
            override fun onRequestResult(grantedPermissions: List<String>) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT)
            }
        })

        // EventObserver is used here and for the conflict and success events below.
        viewModel.errorMessage.observe(this,
            EventObserver<String> {
                // The interstitial shows only when charging is unavailable and sharing is
                // disabled; the conflict and success handlers use the same test.
                if (!AppUtils.isChargeAvailable() && !MyApplication.instance.isShareEnabled) {
                    interstitialAd?.show()
                }
                // Three known messages are swapped for friendlier text, and any other message is
                // shown unchanged.
                val message = when (it) {
                    "定位申请已发送" -> {
                        "你的对象还未处理你的绑定请求，请耐心等待或主动提醒Ta"
                    }
                    "定位申请未送达" -> {
                        "绑定请求发送失败了"
                    }
                    "您或对方已绑定他人" -> {
                        "你的对象被别人绑定了"
                    }
                    else -> {
                        it
                    }
                }
                AlertDialogBuilder(this)
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .show()
            }
        )

        viewModel.conflictEvent.observe(this,
            EventObserver<Unit> {
                if (!AppUtils.isChargeAvailable() && !MyApplication.instance.isShareEnabled) {
                    interstitialAd?.show()
                }
                AlertDialogBuilder(this)
                    .setMessage("请求已发送给对象，请提醒对象下载APP注册并同意。可点击下方查看教程！")
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton("知道了", null)
                    .setNegativeButton("查看教程") {
                        ActivityNavigator.startHelpActivity(this)
                    }
                    .show()
            }
        )

        // Opens the picker straight away when READ_CONTACTS is held; otherwise it asks first, and
        // the callback above opens the picker after the request.
        binding.tvContact.setOnClickListener {
            if (permissionsRequester.hasPermissions(mutableListOf(Manifest.permission.READ_CONTACTS))) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT)
            } else {
                permissionsRequester.checkAndRequest(mutableListOf(Manifest.permission.READ_CONTACTS))
            }
        }

        viewModel.bindSuccess.observe(this,
            EventObserver<Unit> {
                if (!AppUtils.isChargeAvailable() && !MyApplication.instance.isShareEnabled) {
                    interstitialAd?.show()
                }
                AlertDialogBuilder(this)
                    .setMessage("请求已发送给对象，请提醒对象尽快同意。可点击下方查看教程！")
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton("知道了", null)
                    .setNegativeButton("查看教程") {
                        ActivityNavigator.startHelpActivity(this)
                    }
                    .show()
            }
        )
        // Needs appShareInfo to be non-null, or the !! throws on click.
        binding.tvHint.setOnClickListener {
            val info = MyApplication.instance.appShareInfo!!
            // Creates the API object on the first click and reuses it on later clicks.
            if (!::wxapi.isInitialized) {
                wxapi = WXAPIFactory.createWXAPI(this, info.wxAppId, false)
            }
            val webpage = WXWebpageObject()
            webpage.webpageUrl = info.url
            val msg = WXMediaMessage(webpage)
            msg.title = AppUtils.loginRespData?.userInfo?.username + "向你发出绑定请求"

            msg.description = info.description
            msg.thumbData = BitmapUtils.bitmapToByteArray(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher), true)
            val req = SendMessageToWX.Req()
            // The time suffix makes each share request's transaction string different.
            req.transaction = "webpage" + System.currentTimeMillis()
            req.message = msg
            // Sends the web page to a single chat session.
            req.scene = SendMessageToWX.Req.WXSceneSession
            wxapi.sendReq(req)
        }
        // Loads one ad up front so the event handlers can show it; handlers after a dismissal find
        // null and show nothing.
        loadInterstitialAd()
    }

    /**
     * Destroys the ad and unregisters before the superclass teardown.
     */
    override fun onDestroy() {
        interstitialAd?.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so cancelPay is written on the same thread that onResume reads
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        if (action == "com.lanradex.appointment.ACTION_ON_CANCEL_PAY") {
            cancelPay = true
            Logger.d("BindActivity", "onEvent cancelPay")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        Logger.d("BindActivity", "onResume cancelPay: $cancelPay, canViewRewardVideoAdTrial: ${MyApplication.instance.isShareEnabled}")
        // Acts only for non-VIP users after a cancel-pay event, and clears the flag first so that
        // returning to the screen again does not repeat the offer.
        if (!MyApplication.instance.isVip && cancelPay) {
            cancelPay = false
            if (MyApplication.instance.isShareEnabled) {
                trialDialog.show()
            } else if (!trialAdShowing) {
                trialAdShowing = true
                // The ad may already be gone after an earlier dismissal, so it is reloaded; if
                // creation still gives null, the flag is reset so a later resume can try again.
                if (interstitialAd == null) {
                    loadInterstitialAd()
                }
                if (interstitialAd == null) {
                    trialAdShowing = false
                }
                interstitialAd?.show()
            }
        }
    }

    /**
     * Created on the first share click and reused afterwards.
     */
    private lateinit var wxapi : IWXAPI
}
