/*
 * Tests the login screen: the SMS code button with its checks and a countdown that outlives the
 * screen, the SMS SDK's errors, logging in with the agreement, and the agreement and policy pages.
 * launchToLogin() skips the privacy dialog and waits until Login is on top. The SDK errors are
 * raised by calling the app's EventHandler, which is taken from SMSSDK's private handler list by
 * reflection. The countdown is driven from the send time in MMKV, which the test back-dates to end
 * it.
 */
package com.lanradex.appointment2

import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.lanradex.appointment2.ui.WebViewActivity
import com.lanradex.appointment2.ui.bind.BindActivity
import com.lanradex.appointment2.ui.login.LoginActivity
import com.lanradex.appointment2.ui.main.MainActivity
import com.lanradex.appointment2.ui.pay.PayActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 4, 5 and 6: the SMS code, logging in, the policy and agreement pages. */
class LoginTest : AppTest() {

    private fun launchToLogin(): LoginActivity {
        MMKV.defaultMMKV().encode("policy_shown", true)
        host.launch()
        // The launch routes to Login within eight seconds, because no login is stored.
        check(host.runUntil(8000) { host.top() is LoginActivity })
        return host.top() as LoginActivity
    }

    private fun type(id: Int, text: String) = host.top()!!.findViewById<EditText>(id).setText(text)

    private fun sendCodeText() = host.top()!!.findViewById<TextView>(R.id.tvSendCode).text.toString()

    @Test
    fun smsCodeNeedsAGoodPhoneThenCountsDownSixtySeconds() {
        launchToLogin()
        host.click("获取验证码")
        assertEquals("手机号不能为空", toast())
        type(R.id.etPhone, "123")
        host.click("获取验证码")
        assertEquals("手机号错误", toast())
        type(R.id.etPhone, "13800000001")
        host.click("获取验证码")
        assertEquals("验证码发送成功", toast())
        // The button follows a timer of the wall clock, on its own thread.
        assertTrue(host.runUntil(5000) { sendCodeText().toIntOrNull() in 59..60 })

        // While it counts down a tap sends nothing, and the countdown outlives the screen.
        ShadowToast.reset()
        // The button is clicked by the digits it shows at that moment.
        host.click(sendCodeText())
        assertNull(toast())
        host.close()
        launchToLogin()
        // After a relaunch the count continues from the stored send time, so it is already
        // somewhat lower.
        assertTrue(host.runUntil(5000) { sendCodeText().toIntOrNull() in 50..60 })

        // Sixty seconds after the send the button offers a new code.
        val sent = MMKV.defaultMMKV().decodeLong("sms_last_send_time")
        // Moving the stored send time back by 60 seconds makes the next tick see the full wait as
        // passed.
        MMKV.defaultMMKV().encode("sms_last_send_time", sent - 60_000)
        assertTrue(host.runUntil(5000) { sendCodeText() == "获取验证码" })
    }

    @Test
    fun smsErrorsOfTheSdkShowTheirToasts() {
        launchToLogin()
        // The static list of handlers the app registered with the SDK.
        val field = SMSSDK::class.java.getDeclaredField("handlers").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val handlers = field.get(null) as List<EventHandler>
        fun sdkFails(message: String?): String? {
            ShadowToast.reset()
            // The loop runs over a copy of the list. Each handler gets the fake failure, whose
            // message carries the status as JSON.
            handlers.toList().forEach { it.afterEvent(2, 0, Throwable(message)) }
            host.run(200)
            return toast()
        }
        // Each status has its own toast; 999, which has no entry of its own, falls back to the
        // send failure.
        mapOf(457 to "手机号错误", 603 to "手机号错误", 464 to "验证码发送失败", 477 to "验证码发送失败",
                468 to "验证码错误", 467 to "验证码无法验证", 999 to "验证码发送失败").forEach { (status, text) ->
            assertEquals("status $status", text, sdkFails("{\"status\":$status}"))
        }
        // A message that is not JSON, or none, shows no toast; the loading dialog goes either way.
        type(R.id.etPhone, "13800000001")
        // single() also asserts that exactly one handler is registered.
        val handler = handlers.single()
        // With the handler unregistered, the SDK's real answer to the click is not delivered, so
        // the loading dialog stays until the fake failure is sent.
        SMSSDK.unregisterEventHandler(handler)
        host.click("获取验证码")
        assertTrue("正在获取验证码..." in host.texts())
        SMSSDK.registerEventHandler(handler)
        assertNull(sdkFails("no json"))
        assertNull(host.dialog())
        assertNull(sdkFails(null))
        // After a failure the button shows its label again and no countdown starts.
        assertEquals("获取验证码", sendCodeText())
    }

    @Test
    fun loginWithPhoneAndCodeReachesMainAndRemembersThePhone() {
        launchToLogin()
        type(R.id.etPhone, "13800000001")
        type(R.id.etCode, "1234")
        host.click("同意协议")
        host.click("登录")
        // After a single tap on the agreement toggle, login is refused with a prompt. After the
        // prompt is closed and the toggle is tapped again, login goes through.
        assertTrue(host.texts().any { it.startsWith("请先点击页面底部的《用户协议》") })
        host.click("好的")
        host.click("同意协议")
        host.click("登录")
        assertTrue(host.runUntil { host.top() is MainActivity })
        // Login has finished, so only Main is left.
        assertEquals(1, host.activities().size)

        // After logging out the login screen shows the phone again.
        host.click("我的")
        host.click("退出登录")
        host.click("确定")
        assertTrue(host.runUntil { host.top() is LoginActivity })
        assertEquals(1, host.activities().size)
        // After logout only Login is left, and its field shows the stored phone again.
        assertEquals("13800000001", host.top()!!.findViewById<EditText>(R.id.etPhone).text.toString())
    }

    @Test
    fun policyAndAgreementOpenFromLoginMineAndPay() {
        fun opens(link: String, title: String, page: String) {
            host.click(link)
            val web = host.top() as WebViewActivity
            assertTrue(title in host.texts())
            // The page is checked by the end of the URL the WebView loaded last. Back must then
            // leave the web screen.
            assertTrue(shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl.endsWith(page))
            host.back()
            assertTrue(host.top() !is WebViewActivity)
        }
        launchToLogin()
        opens("《用户协议》", "用户协议", "agreement.html")
        opens("《隐私政策》", "隐私政策", "policy.html")
        // The host is closed so that loggedIn() starts a fresh app.
        host.close()

        loggedIn()
        host.click("我的")
        opens("用户协议", "用户协议", "agreement.html")
        opens("隐私政策", "隐私政策", "policy.html")

        // Pay, reached from the charge gate of Bind.
        host.click("绑定对象")
        assertTrue(host.top() is BindActivity)
        type(R.id.etPhone, "13900000002")
        host.click("发送绑定请求")
        // An unpaid user is sent to Pay by the bind request, which is the way to reach Pay's
        // links.
        assertTrue(host.runUntil { host.top() is PayActivity })
        opens("《用户协议》", "用户协议", "agreement.html")
        opens("《隐私政策》", "隐私政策", "policy.html")
    }
}
