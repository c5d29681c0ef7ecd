/*
 * Drives the logged-in main screen through AppHost against the server from AppTest. It covers tab
 * contents, the unread-message icon, the notification and battery prompts for VIP users, location
 * posting and upload, JPush custom messages and the guard against opening a screen twice. Each
 * test first sets up server state with Partner HTTP calls, such as binding or paying an order, and
 * only then calls loggedIn, so the app starts with that state. The helpers bound, unreadShown and
 * tapForIntent share host and the Robolectric application held in app.
 */
package com.lanradex.appointment2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.AMapLocation
import com.lanradex.appointment2.host.AppHost
import com.lanradex.appointment2.host.Partner
import com.lanradex.appointment2.ui.bind.BindActivity
import com.lanradex.appointment2.ui.main.MainActivity
import com.lanradex.appointment2.util.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** Jobs 7, 8 and 12: the main screen, location reporting and push; the VIP rule and the navigator. */
class MainTest : AppTest() {

    /**
     * Account the app logs in as; Partner(baseUrl, me) talks to the server as this same user, so
     * server-side actions by self are seen by the app.
     */
    private val me = "13800000001"
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun mainHasFiveTabsTheUnreadIconAndBackGoesHome() {
        Partner(baseUrl, me)
        // The partner's bind request leaves a message for me, which is what the new-message
        // drawable on the icon is waited for below.
        partner().post("/couple/bind", mapOf("username" to me))
        val main = loggedIn(me)
        // runUntil keeps the looper going until the condition holds, because the icon changes only
        // after the messages load.
        assertTrue(host.runUntil { unreadShown() })
        // Each tab name maps to two texts that only its page shows; the location tab is the one
        // open at first.
        val tabs = mapOf("我的" to ("我的中心" to "当前账号"), "轨迹" to ("对象当天轨迹" to "选择日期，查看当天的轨迹"),
                "位置" to ("对象当前位置" to "我的位置"), "约会" to ("约会计划墙" to "＋ 添加约会计划"),
                "纪念日" to ("情侣纪念日" to "＋ 添加纪念日"))
        assertTrue("对象当前位置" in host.texts())
        for ((name, shown) in tabs) {
            host.click(name)
            val texts = host.texts()
            assertTrue(name, shown.first in texts && shown.second in texts)
            // Exactly one tab's pair may be visible, so a page left showing under another tab
            // fails here; the tab name is the assertion message.
            assertEquals(name, 1, tabs.values.count { it.first in texts || it.second in texts })
        }

        // Back on main must start the home screen instead of finishing, so the activity stays
        // alive.
        main.onBackPressed()
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
    }

    @Test
    fun vipGetsTheNotificationThenTheBatteryPrompt() {
        val self = Partner(baseUrl, me)
        // The order is made and marked paid on the server before login, so the app starts with a
        // VIP user.
        val order = self.post("/pay/order/randompay", mapOf("goodsId" to 1, "supportAli" to true))
        assertTrue(server.markPaid(order.getJSONObject("data").getString("orderId")))
        // Manufacturer and disabled notifications are set before login; with both, the
        // notification prompt is the first dialog shown.
        ShadowBuild.setManufacturer("Xiaomi")
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        loggedIn(me)
        assertFalse(MyApplication.getInstance().canAdShow())

        assertTrue(host.texts().any { "需要通知权限" in it })
        // tapForIntent checks the button label, taps it and returns the started intent, whose
        // action must open the notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, tapForIntent(AlertDialog.BUTTON_POSITIVE, "去开启").action)
        // A trip to the background and back resumes main; the battery prompt comes only on this
        // later resume.
        host.background(0)
        host.foreground()
        assertTrue(host.texts().any { "忽略电池优化" in it })
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                tapForIntent(AlertDialog.BUTTON_POSITIVE, "立即设置").action)
    }

    @Test
    fun partnersVipCountsOnceTheCoupleIsLoaded() {
        // The couple exists on the server before login, but neither is VIP, so no dialog shows and
        // ads are allowed.
        val partner = bound()
        ShadowBuild.setManufacturer("Xiaomi")
        loggedIn(me)
        assertNull(host.dialog())
        assertTrue(MyApplication.getInstance().canAdShow())
        assertFalse(MyApplication.getInstance().isVip)

        // Here the partner pays, so VIP status can only come from the couple data, not from this
        // user's own order.
        val order = partner.post("/pay/order/randompay", mapOf("goodsId" to 1, "supportAli" to true))
        server.markPaid(order.getJSONObject("data").getString("orderId"))
        // Coming back refetches the couple; the prompt waits for the resume after that.
        host.background(0)
        host.foreground()
        assertTrue(host.runUntil { MyApplication.getInstance().isVip })
        assertFalse(MyApplication.getInstance().canAdShow())
        // No prompt on the resume that refetched the couple; the next resume shows the battery
        // prompt.
        assertNull(host.dialog())
        host.background(0)
        host.foreground()
        assertTrue(host.texts().any { "忽略电池优化" in it })
    }

    @Test
    fun theDeviceLocationIsKeptPostedAndUploaded() {
        val partner = bound()
        // Collects every AMapLocation posted on the default EventBus while the test runs.
        val posted = mutableListOf<AMapLocation>()
        val subscriber = object {
            @Subscribe
            fun onLocation(location: AMapLocation) {
                posted += location
            }
        }
        EventBus.getDefault().register(subscriber)
        // The device is in Shanghai from the start.
        System.setProperty("stub.location.lat", "31.2304")
        System.setProperty("stub.location.lng", "121.4737")
        System.setProperty("stub.location.city", "上海市")
        try {
            val main = loggedIn(me) as MainActivity
            // Delta 0.0: the latitude must come through exactly, without rounding.
            assertEquals(31.2304, main.locationService!!.lastLocation!!.latitude, 0.0)
            assertTrue(posted.any { it.longitude == 121.4737 && it.city == "上海市" })
            // The upload is checked from the partner's side, where couple info carries the other
            // half's location.
            assertTrue(host.runUntil {
                val location = partner.get("/couple/info").getJSONObject("data")
                        .getJSONObject("otherHalfInfo").getJSONObject("location")
                // The safe call covers couple info with no location yet; runUntil retries until
                // the upload has arrived.
                location?.getDouble("lat") == 31.2304 && location.getDouble("lng") == 121.4737
            })
        } finally {
            // Done in finally so a failed assertion leaks neither the subscriber nor the position
            // into later tests.
            EventBus.getDefault().unregister(subscriber)
            listOf("lat", "lng", "city").forEach { System.clearProperty("stub.location.$it") }
        }
    }

    @Test
    fun pushMessagesMarkUnreadAndRefetchTheCouple() {
        // Clearing the alias first shows that login itself sets it to the user id.
        JPushInterface.deleteAlias(app, 0)
        loggedIn(me)
        assertEquals(AppUtils.getLoginRespData()!!.userInfo!!.id, JPushInterface.getAlias())
        assertFalse(unreadShown())
        // A custom message of msgType 1 marks messages unread.
        JPushInterface.deliverCustomMessage(app, "{\"msgType\":\"1\"}")
        assertTrue(host.runUntil { unreadShown() })

        val partner = bound()
        // A body that is not JSON must be ignored: after 500 ms the couple is still not loaded.
        JPushInterface.deliverCustomMessage(app, "not json")
        host.run(500)
        assertNull(MyApplication.getInstance().otherHalfInfo)
        // msgType 2 makes the app fetch the couple, which exists by now since bound ran after
        // login.
        JPushInterface.deliverCustomMessage(app, "{\"msgType\":\"2\"}")
        assertTrue(host.runUntil { MyApplication.getInstance().otherHalfInfo?.username == partner.phone })
    }

    @Test
    fun aRunningScreenIsNotStartedTwice() {
        loggedIn(me)
        val bind = host.find("绑定对象")!!
        // The same view is clicked twice with the looper run in between; only one BindActivity may
        // end up on the stack.
        bind.performClick()
        host.run(500)
        bind.performClick()
        host.run(500)
        assertEquals(1, host.activities().count { it is BindActivity })
    }

    /** The partner asks to bind and this user agrees, on the server. */
    private fun bound(): Partner {
        // Takes the first message of this user as the bind request, so the message list must hold
        // nothing before it.
        val partner = partner()
        val self = Partner(baseUrl, me)
        partner.post("/couple/bind", mapOf("username" to me))
        val request = self.get("/msg/list").getJSONArray("data").getJSONObject(0)
        self.post("/couple/bind/agree", mapOf("msgId" to request.getString("id")))
        return partner
    }

    private fun unreadShown(): Boolean {
        // Reads the icon from whatever screen is on top, so main must be the top screen when this
        // is called.
        val icon = host.top()!!.findViewById<ImageView>(R.id.ivMsg)
        // Compares the resource the drawable was made from, since drawables give no useful
        // equality.
        return shadowOf(icon.drawable).createdFromResId == R.drawable.ic_msg_new
    }

    /** Taps a dialog button and returns the screen it asks for outside the app. */
    private fun tapForIntent(which: Int, text: String): Intent {
        // The dialog must be an AlertDialog, or the cast fails.
        val button = (host.dialog() as AlertDialog).getButton(which)
        assertEquals(text, button.text.toString())
        button.performClick()
        // Idling the main looper runs the click handler before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }
}
