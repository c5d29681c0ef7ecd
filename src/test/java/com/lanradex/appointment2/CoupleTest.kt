/*
 * Tests the couple features: seeing the partner's location, binding by number or from contacts,
 * requests in messages, unbinding and WeChat invitations. Server state is seeded over HTTP with
 * Partner clients, one per phone, usually before the app logs in, so the app loads that state at
 * start. The results are read from the visible texts, from MyApplication's otherHalfInfo, from the
 * server, and from the location tab's private marker through reflection. bound() and vip() seed a
 * couple and a paid month, and send() drives the Bind screen.
 */
package com.lanradex.appointment2

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.widget.TextView
import com.amap.api.maps.model.Marker
import com.lanradex.appointment2.host.Partner
import com.lanradex.appointment2.ui.bind.BindActivity
import com.lanradex.appointment2.ui.bind.UnbindActivity
import com.lanradex.appointment2.ui.location.LocationTabFragment
import com.lanradex.appointment2.ui.main.MainActivity
import com.lanradex.appointment2.ui.pay.PayActivity
import com.lanradex.appointment2.util.ActivityNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/** Jobs 9, 10, 11, 13 and 23: the partner's location, binding, messages, unbinding, WeChat invitations. */
class CoupleTest : AppTest() {

    private val me = "13800000001"
    private val ownPlace = 39.9087 to 116.3975 // the location stand-in's fix
    /**
     * The partner's uploaded location; marker() must equal it exactly.
     */
    private val partnerPlace = 31.2304 to 121.4737
    /**
     * The dialog shown after a request to a phone that has an account.
     */
    private val sentDialog = "请求已发送给对象，请提醒对象尽快同意。可点击下方查看教程！"
    private val bindPrompt = "还未绑定对象，点击去绑定"

    /** The user and the partner, bound through the server; the partner has sent a location. */
    private fun bound(): Partner {
        val partner = partner()
        // The user's request is sent as the user over HTTP, not through the app.
        Partner(baseUrl, me).post("/couple/bind", mapOf("username" to partner.phone))
        // The first waiting request is the user's, since it is the only one.
        partner.post("/couple/bind/agree", mapOf("msgId" to requests(partner)[0]))
        partner.post("/location/upload", mapOf("lat" to partnerPlace.first, "lng" to partnerPlace.second, "city" to "上海市"))
        return partner
    }

    /** The ids of the bind requests waiting in [someone]'s messages. */
    private fun requests(someone: Partner) = someone.get("/msg/list").getJSONArray("data")
            .map { it as com.alibaba.fastjson.JSONObject }
            .filter { it.getIntValue("type") == 1 && it.getIntValue("status") == 0 }.map { it.getString("id") }

    /** The user buys a month of VIP, and the payment goes through. */
    private fun vip() {
        // The order is created as the user, with only Alipay offered.
        val order = Partner(baseUrl, me).post("/pay/order/randompay",
                mapOf("appChannel" to "official", "goodsId" to 1, "supportWx" to false, "supportAli" to true))
        // markPaid must return true, so that a failed seed fails the test here and not later.
        assertTrue(server.markPaid(order.getJSONObject("data").getString("orderId")))
    }

    /**
     * Main is the first activity on the host's stack, even while other screens are on top of it.
     */
    private fun main() = host.activities()[0] as MainActivity

    private fun marker(): Pair<Double, Double>? {
        val tab = main().supportFragmentManager.findFragmentByTag("tab_location")!!
        // The tab keeps its map marker in a private field, which is read by reflection. A null
        // marker gives null, and otherwise the position becomes a pair that can be compared with
        // ownPlace or partnerPlace.
        val marker = LocationTabFragment::class.java.getDeclaredField("marker")
                .apply { isAccessible = true }.get(tab) as Marker?
        return marker?.position?.let { it.latitude to it.longitude }
    }

    /** Types [phone] on the Bind screen (opened from Main's bind button) and sends the request. */
    private fun send(phone: String) {
        // Bind is opened only when it is not already on top, so repeated sends stay on the same
        // screen.
        if (host.top() !is BindActivity) host.click("绑定对象")
        host.top()!!.findViewById<TextView>(R.id.etPhone).text = phone
        host.click("发送绑定请求")
    }

    @Test
    fun partnersLocationNeedsTheTrialVideoOrPay() {
        // The couple is seeded before login, so the app knows about the partner from the start.
        bound()
        loggedIn()
        assertTrue(host.runUntil { marker() == ownPlace })

        host.click("TA的位置")
        assertTrue("看视频" in host.texts())
        host.click("看视频")
        // The longer wait covers the video's playback.
        assertTrue(host.runUntil(10000) { marker() == partnerPlace })

        host.click("我的位置")
        assertTrue(host.runUntil { marker() == ownPlace })
        // Asking again after switching back shows the gate again; this time membership is chosen,
        // which opens Pay.
        host.click("TA的位置")
        host.click("开通会员")
        assertTrue(host.top() is PayActivity)
    }

    @Test
    fun vipSeesThePartnersLocationAtOnce() {
        // The payment is seeded before login, so the app treats the user as VIP.
        vip()
        bound()
        loggedIn()
        host.click("TA的位置")
        // VIP skips the gate, so no dialog appears.
        assertNull(host.dialog())
        assertTrue(host.runUntil { marker() == partnerPlace })
    }

    @Test
    fun bindByNumberAfterPayIsCancelledAndTheTrialVideoWatched() {
        val partner = partner()
        loggedIn()
        send(partner.phone)
        assertTrue(host.top() is PayActivity)
        // Tapping pay and backing out of Pay returns to Bind, where the trial video is offered.
        host.click("立即开通")
        host.back()
        assertTrue(host.top() is BindActivity)
        host.click("看视频")
        assertTrue(host.runUntil(10000) { sentDialog in host.texts() })
        val request = partner.get("/msg/list").getJSONArray("data").getJSONObject(0)
        assertEquals(me, request.getString("fromUsername"))
        // The partner's first message comes from the user, and status 0 is the value the app
        // leaves on a new request.
        assertEquals(0, request.getIntValue("status"))
    }

    @Test
    fun bindFromContactsTakesTheContactsFirstMobileNumber() {
        val partner = partner()
        // Contact 1 has only a +86 number. Contact 2 has a landline first and the partner's mobile
        // second.
        val numbers = mapOf("1" to listOf("+86 139 0000 0002"), "2" to listOf("010-6552 9988", "139-0000 0002"))
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            // A query without a selection returns the contact row, whose id is the URI's last path
            // segment. Any other query returns the numbers of the id found after "=" in the
            // selection. getValue throws for an unknown id.
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
                    if (selection == null) MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME))
                            .apply { addRow(arrayOf(uri.lastPathSegment, "TA")) }
                    else MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            .apply { numbers.getValue(selection.substringAfter("=")).forEach { addRow(arrayOf(it)) } }
            override fun onCreate() = true
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        // The contacts permission is granted up front, so the picker is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        vip()
        loggedIn()
        host.click("绑定对象")
        val bind = host.top()!!
        for (id in listOf("1", "2")) {
            host.click("从通讯录选择")
            // host.outside records the intents the app sends outside itself; the last one is the
            // picker.
            val pick = host.outside.last()
            assertEquals(Intent.ACTION_PICK, pick.action)
            // The picker's answer is delivered to Bind as a chosen contact URI with the given id.
            shadowOf(bind).receiveResult(pick, Activity.RESULT_OK,
                    Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id)))
            host.run(1000)
            // Only dashes and spaces are dropped from a number: the one with +86 is no mobile number.
            if (id == "1") assertEquals("请选择手机号码", toast())
        }
        assertTrue(host.runUntil { sentDialog in host.texts() })
        // Only contact 2's second number, once its dashes and space are dropped, equals the
        // partner's phone, so one request is sent.
        assertEquals(1, requests(partner).size)
    }

    @Test
    fun bindRefusesBadNumbersAndShowsTheServersAnswers() {
        val partner = partner()
        vip()
        loggedIn()
        send("1380000")
        // Both checks run in the app, before any request is made.
        assertEquals("手机号码不正确", toast())
        send(me)
        assertEquals("不能绑定自己", toast())

        // A number without an account: the request waits until that phone registers.
        send("13700000003")
        assertTrue(host.runUntil { "请求已发送给对象，请提醒对象下载APP注册并同意。可点击下方查看教程！" in host.texts() })
        host.click("知道了")
        // The request is stored on the server for the phone that has no account yet.
        assertEquals(1, requests(Partner(baseUrl, "13700000003")).size)

        send(partner.phone)
        assertTrue(host.runUntil { sentDialog in host.texts() })
        host.click("知道了")
        send(partner.phone)
        // A second request to the same partner, while the first is still pending, gets the waiting
        // dialog instead.
        assertTrue(host.runUntil { "你的对象还未处理你的绑定请求，请耐心等待或主动提醒Ta" in host.texts() })
        host.click("确定")

        // The partner agrees another's request, newer than the user's.
        Partner(baseUrl, "13600000004").post("/couple/bind", mapOf("username" to partner.phone))
        partner.post("/couple/bind/agree", mapOf("msgId" to requests(partner)[0]))
        send(partner.phone)
        assertTrue(host.runUntil { "你的对象被别人绑定了" in host.texts() })
    }

    @Test
    fun boundUserIsAskedToUnbindFirst() {
        bound()
        loggedIn()
        // Bind is opened directly, because for a bound user the Main button opens Unbind.
        ActivityNavigator.startBindActivity(main())
        host.run(500)
        // Even an invalid number like this gets the unbind-first message, so the bound check comes
        // before number validation.
        send("1")
        assertTrue("请先与当前对象解除关系再绑定新对象" in host.texts())
    }

    @Test
    fun userAgreesThePartnersRequestInMessages() {
        val partner = partner()
        Partner(baseUrl, me)
        partner.post("/couple/bind", mapOf("username" to me))
        loggedIn()
        // The partner's pending request marks messages as unread at start; opening messages clears
        // the mark.
        assertEquals(true, main().viewModel.hasUnread.value)
        assertTrue(bindPrompt in host.texts())

        host.click("消息")
        assertTrue(host.runUntil { "${partner.phone}请求与你绑定情侣关系" in host.texts() })
        assertTrue(host.runUntil { main().viewModel.hasUnread.value == false })
        host.click("待处理，点击回复")
        host.click("同意")
        assertTrue(host.runUntil { "已同意" in host.texts() })
        assertEquals("已同意，你们已绑定情侣关系", toast())
        // After the user agrees, the app's otherHalfInfo takes the partner once the app has
        // reloaded it.
        assertTrue(host.runUntil { MyApplication.instance.otherHalfInfo?.username == partner.phone })

        host.back()
        assertTrue(host.top() is MainActivity)
        assertFalse(bindPrompt in host.texts())
        // The server gives the binding to the partner as well.
        assertEquals(me, partner.get("/couple/info").getJSONObject("data").getJSONObject("otherHalfInfo").getString("username"))
    }

    @Test
    fun userRefusesThePartnersRequestThenThePartnerAgreesTheUsers() {
        val partner = partner()
        val user = Partner(baseUrl, me)
        partner.post("/couple/bind", mapOf("username" to me))
        loggedIn()
        host.click("消息")
        host.runUntil { "待处理，点击回复" in host.texts() }
        host.click("待处理，点击回复")
        host.click("拒绝")
        assertTrue(host.runUntil { "已拒绝" in host.texts() })
        assertNull(MyApplication.instance.otherHalfInfo)

        // The user's request is agreed on the server while the app is on Messages. Going back to
        // Main picks up the new couple.
        user.post("/couple/bind", mapOf("username" to partner.phone))
        partner.post("/couple/bind/agree", mapOf("msgId" to requests(partner)[0]))
        host.back()
        assertTrue(host.runUntil { bindPrompt !in host.texts() })
        assertEquals(partner.phone, MyApplication.instance.otherHalfInfo?.username)
        host.click("消息")
        assertTrue(host.runUntil { "${partner.phone}同意了你的绑定请求" in host.texts() })
    }

    @Test
    fun unbindResetsTheTabs() {
        val partner = bound()
        loggedIn()
        // The partner's location is unlocked first, so the unbind must put the tab back to the
        // user's own place.
        host.click("TA的位置")
        host.click("看视频")
        assertTrue(host.runUntil(10000) { marker() == partnerPlace })

        host.click("绑定对象")
        assertTrue(host.top() is UnbindActivity)
        assertTrue(partner.phone in host.texts())
        host.click("解除关系")
        host.click("确定解除")
        assertTrue(host.runUntil { host.top() is MainActivity })
        assertEquals("关系解除成功", toast())
        assertNull(MyApplication.instance.otherHalfInfo)
        assertTrue(bindPrompt in host.texts())
        assertTrue(host.runUntil { marker() == ownPlace })
        // On the server the partner no longer has a couple.
        assertNull(partner.get("/couple/info")["data"])
    }

    @Test
    fun weChatInvitationAndShareGoToWeChatWhichIsNotInstalled() {
        loggedIn()
        host.click("绑定对象")
        host.click("对象还没有账号？微信邀请TA")
        host.click("返回")
        host.click("我的")
        host.click("分享给好友")

        // Both requests are addressed to WeChat, which no app here answers; the app stays as it was.
        assertEquals(2, host.outside.size)
        for (request in host.outside) {
            assertEquals("com.tencent.mm", request.component!!.packageName)
            // resolveActivity returns null, so no installed activity handles the WeChat intent.
            assertNull(main().packageManager.resolveActivity(request, 0))
        }
        assertTrue(host.top() is MainActivity)
        assertNull(host.dialog())
        assertNull(toast())
    }
}
