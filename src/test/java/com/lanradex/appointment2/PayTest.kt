/*
 * Covers buying VIP on the pay screen and the AppUtils rules behind it. The first test goes
 * through the UI to the real Alipay SDK. The others open PayActivity through ActivityNavigator,
 * create an order on the server and hand a WXPayResult to the screen's PayViewModel over EventBus,
 * then follow its status polling through queryCount and retryCount. The StubServer.stored
 * extension reads the server's store by reflection and is used by the other test files too; the
 * last two tests call AppUtils directly after saving login data or an app config.
 */
package com.lanradex.appointment2

import android.widget.EditText
import com.alibaba.fastjson.JSONObject
import com.lanradex.appointment2.data.entity.LoginRespData
import com.lanradex.appointment2.data.entity.UserInfo
import com.lanradex.appointment2.entity.AppConfig
import com.lanradex.appointment2.entity.WXPayResult
import com.lanradex.appointment2.ui.bind.BindActivity
import com.lanradex.appointment2.ui.main.MainActivity
import com.lanradex.appointment2.ui.pay.PayActivity
import com.lanradex.appointment2.ui.pay.PayViewModel
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import com.sun.net.httpserver.HttpServer
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.InetSocketAddress
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** What the server stand-in keeps under [name] (its store's field). */
fun StubServer.stored(name: String): Any {
    // Two reflection steps: the server's store field, then the named field of that store;
    // isAccessible lets private fields be read.
    val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(this)
    return store.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(store)
}

/** Job 18 (buy VIP) and the rules it rests on: PayViewModel's order-status polling, AppUtils. */
class PayTest : AppTest() {

    @Suppress("UNCHECKED_CAST")
    private fun orders() = server.stored("orders") as Map<String, JSONObject>

    @Test
    fun alipayLeavesTheOrderUnpaidSoItIsCancelledAndBindOffersTheTrial() {
        loggedIn()
        host.click("我的")
        host.click("情侣关系")
        (host.top() as BindActivity).findViewById<EditText>(R.id.etPhone).setText("13900000002")
        // Sending a bind request from this non-VIP account must lead to PayActivity.
        host.click("发送绑定请求")
        assertTrue(host.top() is PayActivity)
        assertTrue(host.runUntil(3000) { host.texts().containsAll(listOf("月卡", "季卡", "128元/年")) })
        // Matches a purchase notice with a masked phone: 1 and two digits, four asterisks, four
        // digits; it may take up to 10 s to appear.
        assertTrue(host.runUntil(10000) { host.texts().any { Regex("用户1\\d{2}\\*{4}\\d{4}刚刚开通了.+会员").matches(it) } })

        // WeChat is not installed here, so without Alipay no order can be made.
        val config = AppUtils.getAppConfig()!!
        // config is the saved object itself, so apply changes it in place and the later save turns
        // Alipay back on.
        AppUtils.saveAppConfig(config.apply { supportAlipay = false })
        host.click("立即开通")
        assertTrue(host.runUntil { toast() == host.top()!!.getString(R.string.order_create_fail_try_later) })
        AppUtils.saveAppConfig(config.apply { supportAlipay = true })

        // The real Alipay SDK refuses the payment here: the order is cancelled.
        host.click("季卡")
        host.click("立即开通")
        // Either failure toast is accepted.
        assertTrue(host.runUntil(15000) { toast() in listOf("支付失败", "用户取消支付") })
        // Gives the cancel call time to reach the server before the order is read.
        host.run(1000)
        val order = orders().values.single()
        // goodsId 2 is the second card, the one chosen above.
        assertEquals(2, order.getIntValue("goodsId"))
        assertEquals("closed", order.getString("status"))

        // Leaving Pay unpaid: Bind offers the trial.
        host.back()
        assertTrue(host.top() is BindActivity)
        assertTrue("看视频" in host.texts() && "开通会员" in host.texts())
    }

    private fun openPay(): PayViewModel {
        // Starts the screen from the top activity; run(1000) lets it load before its view model is
        // read.
        ActivityNavigator.startPayActivity(host.top()!!)
        host.run(1000)
        return (host.top() as PayActivity).viewModel
    }

    /** An unpaid order of the app's user, made on the server as the app's own order call does. */
    private fun newOrder(): String = partner("13800000001")
            .post("/pay/order/randompay", mapOf("goodsId" to 1, "supportAli" to true))
            .getJSONObject("data").getString("orderId")

    /** WeChat answers the payment of [orderId] with [code], as WXPayEntryActivity hands it on. */
    private fun wechatAnswers(model: PayViewModel, orderId: String, code: Int = 0) {
        // currentOrderId is private to PayViewModel; setting it by reflection makes the result
        // below refer to orderId without a real WeChat order call.
        PayViewModel::class.java.getDeclaredField("currentOrderId").apply { isAccessible = true }.set(model, orderId)
        // The same event WXPayEntryActivity posts; code 0 is success and starts the status
        // polling, -2 is a cancel.
        EventBus.getDefault().post(WXPayResult(code))
    }

    @Test
    fun orderPaidWhilePollingMakesTheUserVip() {
        loggedIn()
        val model = openPay()
        val orderId = newOrder()
        wechatAnswers(model, orderId)
        // queryCount 1 means one query has found the order unpaid, and the screen stays open.
        assertTrue(host.runUntil { model.queryCount == 1 })
        assertTrue(host.top() is PayActivity)
        // Paid between queries: the next poll ends on main with the user a VIP.
        assertTrue(server.markPaid(orderId))
        assertTrue(host.runUntil { host.top() is MainActivity })
        assertTrue(AppUtils.isVip())
        host.click("我的")
        assertTrue("会员已开通，可随时查看对象的位置和轨迹" in host.texts())
    }

    @Test
    fun orderStatusPollingEndsOnClosedRefundItsLimitsAndErrors() {
        loggedIn()
        // Cancelled in WeChat: the order is cancelled, and "closed" then ends the polling.
        var model = openPay()
        val orderId = newOrder()
        // A -2 answer makes the app cancel the order on the server, which then reads closed.
        wechatAnswers(model, orderId, -2)
        assertTrue(host.runUntil { orders()[orderId]!!.getString("status") == "closed" })
        // A success answer now polls a closed order, which ends in the cancel toast with the
        // screen left open.
        wechatAnswers(model, orderId)
        assertTrue(host.runUntil { toast() == "支付取消" })
        assertTrue(host.top() is PayActivity)
        host.back()

        // Still unpaid at the tenth query: the payment fails and the screen closes.
        model = openPay()
        // Starting at 9, the next unpaid answer is the tenth query: the payment fails and the
        // screen closes.
        model.queryCount = 9
        wechatAnswers(model, newOrder())
        assertTrue(host.runUntil { host.top() is MainActivity })
        assertEquals(10, model.queryCount)

        // Failed answers (an order the server doesn't know) are retried up to 3 times.
        model = openPay()
        // With 2 retries used, the failed query for an unknown order brings the count to 3, the
        // last retry.
        model.retryCount = 2
        wechatAnswers(model, "unknown")
        assertTrue(host.runUntil { host.top() is MainActivity })
        assertEquals(3, model.retryCount)

        // Answers the server stand-in never gives: "refund" ends the polling as "closed" does,
        // and no answer at all fails the payment at once.
        model = openPay()
        // A second HTTP server on a free port answers every path with a successful response whose
        // data is refund.
        val other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        other.createContext("/") { exchange ->
            val body = """{"code":200,"msg":"成功","isSuccessful":true,"data":"refund"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        other.start()
        val app = RuntimeEnvironment.getApplication()
        // Rewriting SERVER_BASE_URL in the package's meta-data sends the next status query to this
        // server.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
                .putString("SERVER_BASE_URL", "http://localhost:${other.address.port}")
        // Clears earlier toasts, so the cancel toast below can only come from the refund answer.
        ShadowToast.reset()
        wechatAnswers(model, "refunded")
        assertTrue(host.runUntil { toast() == "支付取消" })
        other.stop(0)
        // With the server stopped, the query gets no answer; the payment must fail at once, with
        // no retry counted.
        wechatAnswers(model, "refunded")
        assertTrue(host.runUntil(3000) { host.top() is MainActivity })
        assertEquals(0, model.retryCount)
    }

    @Test
    fun vipAndItsDaysLeftFollowTheExpiry() {
        // Saves login data whose only set field is the VIP expiry in epoch millis; null leaves it
        // unset.
        fun expires(millis: Long?) = AppUtils.saveLoginRespData(LoginRespData().apply {
            userInfo = UserInfo().apply { vipExpires = millis }
        })
        val now = System.currentTimeMillis()
        expires(now + 10 * 86_400_000L)
        assertTrue(AppUtils.isVip())
        // Ten whole days ahead gives 10.
        assertEquals(10, AppUtils.vipDaysLeft)
        expires(now + 36 * 3_600_000L)
        // 36 hours is 1.5 days and counts as 2, so a part day rounds up.
        assertEquals(2, AppUtils.vipDaysLeft)
        expires(now - 1000)
        assertFalse(AppUtils.isVip())
        // A past expiry is not VIP and leaves 0 days.
        assertEquals(0, AppUtils.vipDaysLeft)
        expires(null)
        assertFalse(AppUtils.isVip())
    }

    @Test
    fun chargeAdsAndPaymentFollowTheAppConfig() {
        // Each call saves a fresh config that charges and allows Alipay, then applies change, so
        // earlier calls leave nothing behind.
        fun config(change: AppConfig.() -> Unit) = AppUtils.saveAppConfig(AppConfig().apply {
            isCharge = true
            supportAlipay = true
            change()
        })
        // The wall-clock time the given minutes from now, in the HH:mm form chargeTimePeriod uses.
        fun at(minutes: Long) = LocalTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("HH:mm"))

        config {}
        assertTrue(AppUtils.isChargeAvailable())
        config { isCharge = false }
        assertFalse(AppUtils.isChargeAvailable())
        // A null Alipay flag counts as unsupported; with WeChat off too, there is no way to pay
        // and charging is unavailable.
        config { supportAlipay = null; supportWechatPay = false }
        assertFalse(AppUtils.isAlipaySupported())
        assertFalse(AppUtils.isChargeAvailable())
        config { supportAlipay = false }
        // With supportWechatPay left at its default, WeChat counts as supported, and one way to
        // pay is enough.
        assertTrue(AppUtils.isWechatPaySupported())
        assertTrue(AppUtils.isChargeAvailable())

        // Charging only within its hours, also across midnight; a malformed window is ignored.
        config { chargeTimePeriod = "${at(-60)}-${at(60)}" }
        assertTrue(AppUtils.isChargeAvailable())
        config { chargeTimePeriod = "${at(60)}-${at(120)}" }
        assertFalse(AppUtils.isChargeAvailable())
        // A start after the end is a window across midnight, from an hour ahead to an hour ago on
        // the next day, so now lies outside it.
        config { chargeTimePeriod = "${at(60)}-${at(-60)}" }
        assertFalse(AppUtils.isChargeAvailable())
        // The one-digit hour does not fit HH:mm, so the window is ignored and charging stays
        // available.
        config { chargeTimePeriod = "9:00-18:00" }
        assertTrue(AppUtils.isChargeAvailable())

        // Ads: hidden for a listed source whatever showAd says, else as showAd says.
        MyApplication.instance.setSourceTag("store-huawei")
        config { showAd = true; ignoreChargeAddresses = listOf("huawei") }
        assertFalse(AppUtils.shouldShowAd())
        config { showAd = true; ignoreChargeAddresses = listOf("xiaomi") }
        assertTrue(AppUtils.shouldShowAd())
        config { showAd = false }
        assertFalse(AppUtils.shouldShowAd())
    }
}
