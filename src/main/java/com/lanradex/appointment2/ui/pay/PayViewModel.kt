/*
 * Drives a membership purchase screen: it loads the goods list, creates an order for the checked
 * item, hands the returned payment body to the Alipay or WeChat SDK, and then polls the server for
 * the order's final status. Results reach the screen through LiveData: loadingState carries a
 * progress message or null, orderEvent delivers a created order, and paySuccessEvent or
 * payFailEvent end the flow. openVip resets the two poll counters, so each new order starts with
 * fresh retry budgets. WeChat results arrive later through EventBus and are matched via
 * currentOrderId, while Alipay results return from a blocking call on a background executor. A
 * timer started in onCreate and stopped in onDestroy rotates a randomly built purchase hint
 * through payHint.
 */
package com.lanradex.appointment2.ui.pay

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.R
import com.lanradex.appointment2.data.entity.Goods
import com.lanradex.appointment2.data.entity.GoodsResp
import com.lanradex.appointment2.data.entity.OrderData
import com.lanradex.appointment2.data.entity.OrderResp
import com.lanradex.appointment2.data.entity.Resp
import com.lanradex.appointment2.data.entity.StringResp
import com.lanradex.appointment2.data.entity.UserInfoResp
import com.lanradex.appointment2.entity.AliPayResult
import com.lanradex.appointment2.entity.Event
import com.lanradex.appointment2.entity.WXPayResult
import com.lanradex.appointment2.entity.WxPayAppOrderResult
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.appointment2.util.PhoneValidator
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.appointment2.ui.BaseViewModel
import com.lanradex.appointment2.ui.dialog.TipDialog
import com.lanradex.common.base.entity.AbstractTimer
import com.lanradex.common.util.Logger
import com.lanradex.common.util.ToastUtils
import com.lanradex.common.util.UiUtils
import com.lanradex.net.converter.JsonResponseConverter
import java.util.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PayViewModel : BaseViewModel() {

    /**
     * Number of ticks between hints. It is 0 until the first tick picks a value from 5 to 14, and
     * while it is 0 a hint is forced on that tick.
     */
    var interval = 0
    /**
     * Counts ticks once interval is set; a hint shows whenever the pre-increment value is a
     * multiple of interval.
     */
    private var tickCount = 0
    /**
     * Poll attempts made after failed status responses; reset by openVip and capped at 3 in
     * OrderStatusCallback.
     */
    var retryCount = 0
    /**
     * Poll attempts made while the order is still unpaid; reset by openVip and capped at 10 in
     * OrderStatusCallback.
     */
    var queryCount = 0
    /**
     * Header text built from the app label; nothing in this class changes it afterwards.
     */
    val tip = MutableLiveData<String>().apply { value = AppUtils.getAppLabel() + "会员，\n立马号码定位TA的位置。" }
    /**
     * Starts as an empty list so openVip can read value!! before loading finishes; each item's
     * checked flag marks the current selection.
     */
    val goodsList = MutableLiveData<List<Goods>>().apply { value = listOf<Goods>() }
    val payHint = MutableLiveData<String>()
    val orderEvent = MutableLiveData<Event<OrderData>>()
    val paySuccessEvent = MutableLiveData<Event<Unit>>()
    val payFailEvent = MutableLiveData<Event<Unit>>()
    /**
     * Holds a progress message while ordering, paying or polling, and is set back to null when
     * each of those steps ends.
     */
    val loadingState = MutableLiveData<String>()

    // Shows a randomly generated "user just opened a membership" hint every `interval` ticks
    private val timer = object : AbstractTimer(true) {
        // On the first tick interval is 0, so a hint shows without advancing tickCount, and the
        // loop below then picks interval. With interval 7, the next hints come when tickCount is 0
        // and 7, i.e. on the 2nd and 9th ticks, then every 7 ticks. Nothing shows while goodsList
        // is empty.
        override fun onTick() {
            if (interval == 0 || tickCount++ % interval == 0) {
                val head = intArrayOf(3, 5, 6, 7, 8, 9)[Random().nextInt(6)]
                val goods = goodsList.value
                if (goods != null && goods.isNotEmpty()) {
                    val picked = goods[Random().nextInt(goods.size)]
                    // The text is "1", one digit from the fixed list, one random digit, four
                    // masked digits and four more random digits, followed by the name of a
                    // randomly picked goods item.
                    payHint.value = "用户1${head}${randomDigit()}****${randomDigit()}${randomDigit()}${randomDigit()}${randomDigit()}刚刚开通了${picked.name}会员"
                }
            }
            // nextInt(10) + 5 cannot be 0, so this loop runs at most once and yields a value from
            // 5 to 14.
            while (interval == 0) {
                interval = Random().nextInt(10) + 5
            }
        }
    }

    /**
     * Set once payOrder passes validation, whichever payMethod branch runs; nothing in this class
     * resets it.
     */
    var paymentStarted = false
    /**
     * Order awaiting a WeChat result. Empty means no WeChat payment is pending, so onWXPayResult
     * ignores non-cancel results; polling clears it on every end state.
     */
    private var currentOrderId = ""

    private fun randomDigit(): Int {
        return Random().nextInt(10)
    }

    /**
     * Unbinds the push alias only when a user id is cached, turns off auto login, and opens the
     * login screen.
     */
    private fun clearLoginSession() {
        AppUtils.getLoginRespData()?.userInfo?.id?.let {
            PhoneValidator.unbindAlias(MyApplication.instance, AppUtils.getLoginRespData()!!.userInfo!!.id!!)
        }
        MMKV.defaultMMKV().encode("auto_login", false)
        ActivityNavigator.startLoginActivity(MyApplication.instance)
    }

    // Refreshes the cached user info, then runs the given action; logs out if that fails
    private fun fetchUserInfo(runnable: Runnable) {
        HttpUtil.get("/user/info", JsonResponseConverter(UserInfoResp::class.java), object : ResponseCallback<UserInfoResp>() {
            override fun onSuccess(resp: UserInfoResp) {
                loadingState.value = null
                if (resp.isSuccessful) {
                    val loginData = AppUtils.getLoginRespData()
                    loginData?.userInfo = resp.data
                    AppUtils.saveLoginRespData(loginData!!)
                    runnable.run()
                } else {
                    clearLoginSession()
                }
            }

            override fun onError(t: Throwable) {
                loadingState.value = null
                clearLoginSession()
            }
        })
    }

    /**
     * Marks the first returned item as checked so a default selection exists; an empty or failed
     * list leaves goodsList unchanged and is only logged.
     */
    fun loadVipGoods() {
        loadingState.value = "加载中..."
        HttpUtil.get("/goods/app/list?appId=" + AppUtils.getPackageName(), JsonResponseConverter(GoodsResp::class.java), object : ResponseCallback<GoodsResp>() {
            override fun onSuccess(resp: GoodsResp) {
                loadingState.value = null
                if (resp.isSuccessful && !resp.data.isNullOrEmpty()) {
                    resp.data!![0].checked = true
                    goodsList.value = resp.data
                } else {
                    Logger.e("SelectVipViewModel", "会员商品获取失败：" + resp.msg + ", size = " + resp.data?.size)
                }
            }

            override fun onError(t: Throwable) {
                loadingState.value = null
                Logger.e("SelectVipViewModel", "会员商品获取失败：" + t.message)
                ToastUtils.showShort(R.string.server_access_fail_try_later)
            }
        })
    }

    /**
     * The outcome is only logged. This is called only for Alipay status 4000 when the order
     * carries a non-empty payId.
     */
    private fun reportPayException(payMethod: Int, payId: String) {
        val params = HashMap<String, Any>()
        params["payMethod"] = payMethod
        params["payId"] = payId
        HttpUtil.post("/pay/exception/alarm", params, JsonResponseConverter(Resp::class.java), object : ResponseCallback<Resp>() {
            override fun onSuccess(resp: Resp) {
                if (resp.isSuccessful) {
                    Logger.d("PayViewModel", "支付异常上报成功")
                } else {
                    Logger.e("PayViewModel", "支付异常上报失败：${resp.msg}")
                }
            }

            override fun onError(t: Throwable) {
                Logger.e("PayViewModel", "订单支付失败：${t.message}")
            }
        })
    }

    /**
     * Rejects orders that lack a payment body or order id before any SDK call.
     */
    fun payOrder(activity: Activity, orderData: OrderData) {
        if (TextUtils.isEmpty(orderData.paymentBody) || TextUtils.isEmpty(orderData.orderId)) {
            ToastUtils.showShort(R.string.order_create_fail_try_later)
            return
        }
        // payMethod: 0 = Alipay, 1 = WeChat Pay
        when (orderData.payMethod) {
            0 -> payWithAlipay(activity, orderData)
            1 -> payWithWechat(activity, orderData)
            else -> ToastUtils.showShort("支付失败")
        }
        paymentStarted = true
    }

    /**
     * When silent is true, OrderStatusCallback ignores both success and error; every call in this
     * class passes false.
     */
    private fun queryOrderStatus(orderId: String, silent: Boolean = false) {
        val params = JSONObject()
        params["orderId"] = orderId
        HttpUtil.post("/pay/order/status", params, JsonResponseConverter(StringResp::class.java), OrderStatusCallback(this, silent, orderId))
    }

    /**
     * Asks the server to cancel an unpaid order; CancelOrderCallback only logs the result.
     */
    private fun cancelOrder(orderId: String) {
        HttpUtil.get("/order/cancel?orderId=$orderId", JsonResponseConverter(Resp::class.java), CancelOrderCallback())
    }

    private class CancelOrderCallback : ResponseCallback<Resp>() {
        override fun onSuccess(resp: Resp) {
            if (resp.isSuccessful) {
                Logger.d("PayViewModel", "取消订单成功")
            } else {
                Logger.e("PayViewModel", "取消订单失败：" + resp.msg)
            }
        }

        override fun onError(t: Throwable) {
            Logger.e("PayViewModel", "取消订单失败：" + t.message)
        }
    }

    /**
     * Receives WeChat results posted on EventBus; it only fires while the registration made in
     * onCreate is active.
     */
    @Subscribe
    fun onWXPayResult(result: WXPayResult) {
        // Code -2 is treated as a user cancel: the order is cancelled and no polling happens. Any
        // other code, success or error, is checked by polling the server rather than taken at face
        // value.
        if (result.code == -2) {
            cancelOrder(currentOrderId)
            ToastUtils.showShort("用户取消支付")
            loadingState.value = null
            MobclickAgent.onEvent(MyApplication.instance, "cancel_pay", "微信_" + AppUtils.getChannel())
        } else if (currentOrderId.isNotEmpty()) {
            queryOrderStatus(currentOrderId, false)
        }
    }

    fun openVip(v: View) {
        MobclickAgent.onEvent(MyApplication.instance, "click_open_vip", AppUtils.getChannel())
        // value is never null here, because goodsList starts empty and is only replaced by a
        // non-empty list.
        val chosenGoods = goodsList.value!!.firstOrNull { it.checked }
        // -1 marks "nothing selected" and triggers the prompt below.
        val goodsId = if (chosenGoods != null) chosenGoods.id!! else -1
        if (goodsId == -1) {
            TipDialog(UiUtils.getActivityByContext(v.context)).setMessage("请选择会员类型").setPositiveButton("确定", null).show()
            return
        }
        // Resets both poll budgets so each new order gets the full 10 unpaid and 3 error retries.
        queryCount = 0
        retryCount = 0
        loadingState.value = "正在生成订单..."
        val params = JSONObject()
        params["appChannel"] = AppUtils.getChannel()
        params["goodsId"] = goodsId
        // WeChat is reported as supported only when the app flag allows it and WeChat is installed
        // on the device.
        params["supportWx"] = AppUtils.isWechatPaySupported() && PhoneValidator.isWeChatInstalled(v.context)
        params["supportAli"] = AppUtils.isAlipaySupported()
        HttpUtil.post("/pay/order/randompay", params, JsonResponseConverter(OrderResp::class.java), object : ResponseCallback<OrderResp>() {
            override fun onSuccess(resp: OrderResp) {
                loadingState.value = null
                if (resp.isSuccessful && resp.data != null) {
                    orderEvent.value = Event(resp.data!!)
                } else {
                    Logger.e("PayViewModel", "下单失败：" + resp.msg)
                    ToastUtils.showShort(R.string.order_create_fail_try_later)
                    MobclickAgent.onEvent(MyApplication.instance, "place_order_fail", "下单失败")
                }
            }

            override fun onError(t: Throwable) {
                loadingState.value = null
                Logger.e("PayViewModel", "下单失败：" + t.message)
                ToastUtils.showShort(R.string.order_create_fail_try_later)
                MobclickAgent.onEvent(MyApplication.instance, "place_order_fail", "下单失败")
            }
        })
    }

    private fun payWithWechat(activity: Activity, orderData: OrderData) {
        // Stored before the SDK call so the later EventBus result can be tied back to this order.
        currentOrderId = orderData.orderId!!
        loadingState.value = "支付中..."
        try {
            // Any parse failure or SDK exception lands in the catch, which cancels the order and
            // clears currentOrderId.
            val wxPayData = JSON.parseObject(orderData.paymentBody!!, WxPayAppOrderResult::class.java)
            MyApplication.instance.deviceId = wxPayData.appid
            val api = WXAPIFactory.createWXAPI(activity, wxPayData.appid)
            val request = PayReq()
            request.appId = wxPayData.appid
            request.partnerId = wxPayData.partnerid
            request.prepayId = wxPayData.prepayid
            request.packageValue = wxPayData.packageValue
            request.nonceStr = wxPayData.noncestr
            request.timeStamp = wxPayData.timestamp
            request.sign = wxPayData.sign
            // false means WeChat was not launched, so the order is cancelled and currentOrderId is
            // cleared immediately.
            val success = api.sendReq(request)
            if (success) {
                Logger.d("PayViewModel", "微信支付调起成功")
            } else {
                cancelOrder(currentOrderId)
                loadingState.value = null
                currentOrderId = ""
                ToastUtils.showShort("支付失败")
                Logger.e("PayViewModel", "微信支付调起失败")
                MobclickAgent.onEvent(MyApplication.instance, "place_order_fail", "微信支付调起失败")
            }
        } catch (e: Exception) {
            cancelOrder(currentOrderId)
            currentOrderId = ""
            loadingState.value = null
            Logger.e("PayViewModel", "微信支付数据解析异常：" + e.message)
            ToastUtils.showShort("支付失败")
            MobclickAgent.onEvent(MyApplication.instance, "place_order_fail", "微信支付调起失败")
        }
    }

    private fun payWithAlipay(activity: Activity, orderData: OrderData) {
        loadingState.value = "支付中..."
        // payV2 blocks until the Alipay flow ends, so it runs on the shared executor, and the
        // result is handled on that same thread.
        MyApplication.instance.executor.execute {
            val alipayResult = PayTask(activity)
                .payV2(orderData.paymentBody!!, true)
            val aliPayResult = AliPayResult(alipayResult)
            // Only 9000 leads to a server status query; every other status cancels the order first
            // and is then logged by its status.
            if (aliPayResult.resultStatus == "9000") {
                queryOrderStatus(orderData.orderId!!, false)
            } else {
                cancelOrder(orderData.orderId!!)
                var message = "支付失败"
                when (aliPayResult.resultStatus) {
                    "4000" -> {
                        Logger.e("SelectVipViewModel", "订单支付失败，" + aliPayResult.memo + '，' + aliPayResult.result)
                        MobclickAgent.onEvent(MyApplication.instance, "pay_fail", "支付宝_code4000")
                        if (!orderData.payId.isNullOrEmpty()) {
                            reportPayException(orderData.payMethod!!, orderData.payId!!)
                        }
                    }
                    "5000" -> {
                        Logger.e("SelectVipViewModel", "订单支付失败，重复请求")
                        MobclickAgent.onEvent(MyApplication.instance, "pay_fail", "支付宝_重复请求")
                    }
                    "6001" -> {
                        Logger.e("SelectVipViewModel", "订单支付失败，用户取消")
                        MobclickAgent.onEvent(MyApplication.instance, "cancel_pay", "支付宝_" + AppUtils.getChannel())
                        message = "用户取消支付"
                    }
                    "6002" -> {
                        Logger.e("SelectVipViewModel", "订单支付失败，网络错误")
                        MobclickAgent.onEvent(MyApplication.instance, "pay_fail", "支付宝_网络错误")
                    }
                    "其它" -> {
                        Logger.e("SelectVipViewModel", "订单支付失败，其它支付错误")
                        MobclickAgent.onEvent(MyApplication.instance, "pay_fail", "支付宝_未知错误")
                    }
                    else -> {
                        Logger.e("SelectVipViewModel", "订单支付失败，未知错误")
                        MobclickAgent.onEvent(MyApplication.instance, "pay_fail", "支付宝_未知错误")
                    }
                }
                // LiveData's value setter needs the main thread, hence runOnUiThread here.
                activity.runOnUiThread { loadingState.value = null }
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * The isRegistered check avoids registering twice, which EventBus rejects with an exception.
     */
    override fun onCreate(owner: LifecycleOwner) {
        if (!EventBus.getDefault().isRegistered(this@PayViewModel)) {
            EventBus.getDefault().register(this@PayViewModel)
        }
        timer.start(0L, 1000L)
    }

    /**
     * Unregistering stops WeChat results from reaching this model; the hint timer is stopped as
     * well.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this@PayViewModel)
        timer.stop()
    }

    // Polls the order status: up to 10 times while unpaid, up to 3 times on failed responses
    private class OrderStatusCallback(private val model: PayViewModel, private val silent: Boolean, private val orderId: String) : ResponseCallback<StringResp>() {
        override fun onSuccess(resp: StringResp) {
            if (silent) return
            if (resp.isSuccessful && resp.data != null) {
                // success refreshes user info before signalling success; closed or refund ends
                // quietly with a toast; unpaid under the cap retries; anything else, including
                // unpaid at the cap, signals failure.
                if ("success" == resp.data) {
                    model.currentOrderId = ""
                    model.fetchUserInfo(NotifyPaySuccessRunnable())
                } else if ("closed" == resp.data || "refund" == resp.data) {
                    model.currentOrderId = ""
                    model.loadingState.value = null
                    ToastUtils.showShort("支付取消")
                } else if ("unpaid" == resp.data && model.queryCount < 10) {
                    MyApplication.instance.executor.execute(RetryStatusQueryRunnable())
                } else {
                    model.currentOrderId = ""
                    model.loadingState.value = null
                    Logger.e("PayViewModel", "支付结果查询次数已达上限")
                    model.payFailEvent.value = Event(Unit)
                }
            } else {
                if (model.retryCount < 3) {
                    MyApplication.instance.executor.execute(RetryErrorStatusQueryRunnable())
                } else {
                    model.currentOrderId = ""
                    model.loadingState.value = null
                    Logger.e("PayViewModel", "支付结果查询失败：" + resp.msg)
                    model.fetchUserInfo(NotifyPayFailRunnable())
                }
            }
        }

        /**
         * A transport error ends polling at once, with no retry.
         */
        override fun onError(t: Throwable) {
            if (silent) return
            model.currentOrderId = ""
            model.loadingState.value = null
            Logger.e("PayViewModel", "支付结果查询失败：" + t.message)
            model.payFailEvent.value = Event(Unit)
        }

        private inner class NotifyPaySuccessRunnable : Runnable {
            override fun run() {
                model.paySuccessEvent.value = Event(Unit)
            }
        }

        private inner class RetryStatusQueryRunnable : Runnable {
            override fun run() {
                // The one-second sleep spaces out polls and holds an executor thread meanwhile.
                // The counter rises before the next query, so the cap check sees the new count.
                Thread.sleep(1000L)
                model.queryCount++
                model.queryOrderStatus(orderId, false)
            }
        }

        private inner class NotifyPayFailRunnable : Runnable {
            override fun run() {
                model.payFailEvent.value = Event(Unit)
            }
        }

        private inner class RetryErrorStatusQueryRunnable : Runnable {
            override fun run() {
                // Same spacing as the unpaid retry, but this one counts against retryCount.
                Thread.sleep(1000L)
                model.retryCount++
                model.queryOrderStatus(orderId, false)
            }
        }
    }
}
