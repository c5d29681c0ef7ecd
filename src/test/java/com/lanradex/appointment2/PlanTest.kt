/*
 * Checks the date-plan tab and the add-plan flow against the server, and holds helpers the other
 * test files use too. tap and type act on a view by id on the top screen, views collects the views
 * of a class from a tree, and couple binds two accounts over HTTP. Plans are created straight on
 * the server with plan(), while the add-plan test goes through the time picker, the city and
 * address search and the save button, then reads the stored plan back as the user.
 */
package com.lanradex.appointment2

import android.content.ServiceConnection
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TimePicker
import com.amap.api.maps.model.LatLng
import com.lanradex.appointment2.host.AppHost
import com.lanradex.appointment2.host.Partner
import com.lanradex.appointment2.ui.appointment.AddPlanActivity
import com.lanradex.appointment2.ui.appointment.SelectAddressActivity
import com.lanradex.appointment2.ui.appointment.SelectCityActivity
import com.lanradex.appointment2.ui.appointment.ShowLocationActivity
import com.lanradex.appointment2.ui.main.MainActivity
import com.lanradex.appointment2.util.ActivityNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Taps the view with [id] on the top screen. */
fun AppHost.tap(id: Int) {
    // run(500) after the click lets posted work and newly started screens settle before the next
    // step.
    top()!!.findViewById<View>(id).performClick()
    run(500)
}

fun AppHost.type(id: Int, text: String) {
    // Sets the text of the EditText with id on the top screen, then runs 500 ms so the results of
    // the change show before the next step.
    top()!!.findViewById<EditText>(id).setText(text)
    run(500)
}

/** The views of class [type] under [root]. */
fun <T> views(root: View, type: Class<T>): List<T> = (if (type.isInstance(root)) listOf(type.cast(root)) else listOf()) +
        if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else listOf()

/** The user (13800000001, as the app logs in) and the partner, bound over HTTP: (me, partner). */
fun AppTest.couple(): Pair<Partner, Partner> {
    // The first user sends the request, and the other takes their first message as it and agrees.
    val me = partner("13800000001")
    val other = partner()
    me.post("/couple/bind", mapOf("username" to other.phone))
    val msgId = other.get("/msg/list").getJSONArray("data").getJSONObject(0).getString("id")
    other.post("/couple/bind/agree", mapOf("msgId" to msgId))
    return me to other
}

/** Jobs 14 and 15: the date plans of both partners, and adding one. */
class PlanTest : AppTest() {

    /**
     * One day in milliseconds, used to date plans a day ahead.
     */
    private val day = 86400000L

    private fun plan(who: Partner, content: String, place: String, lat: Double, lng: Double) =
            who.post("/couple/appointmentplan/add", mapOf("userId" to who.userId, "content" to content,
                    "lat" to lat, "lng" to lng, "simpleAddress" to place, "fullAddress" to "$place 地址",
                    "time" to System.currentTimeMillis() + day))

    @Test
    fun plansOfBothAreListedOwnIsDeletedAndThePlaceShowsOnAMap() {
        val (me, other) = couple()
        // My plan is made before login and the partner's after; both must be listed when the tab
        // opens.
        plan(me, "看电影", "故宫博物院", 39.9163, 116.3972)
        loggedIn()
        plan(other, "吃火锅", "外滩", 31.24, 121.49)
        host.click("约会")
        val texts = host.texts()
        assertTrue(texts.containsAll(listOf("约会计划墙", "看电影", "来自：我自己", "吃火锅", "外滩", "来自：对象", "备注：无")))
        // Only the plan made by this user shows a delete button.
        assertEquals("only the own plan can be deleted", 1, texts.count { it == "删除" })

        host.click("删除")
        host.click("确定")
        host.run(1000)
        assertFalse("看电影" in host.texts())
        assertTrue("吃火锅" in host.texts())
        // The server query confirms the deletion, not only the list.
        assertEquals(1, me.get("/couple/appointmentplan/query").getJSONArray("data").size)

        host.click("外滩")
        assertTrue(host.top() is ShowLocationActivity)
        // The map screen gets the place as a LatLng extra under EXTRA_LATLNG.
        assertEquals(LatLng(31.24, 121.49), host.top()!!.intent.getParcelableExtra<LatLng>(ActivityNavigator.EXTRA_LATLNG))
        host.click("返回")
        assertTrue(host.top() is MainActivity)
    }

    @Test
    fun aPlanWithTopicTimePlaceFoundInAnotherCityAndRemarkIsSavedAndListed() {
        loggedIn()
        host.click("约会")
        host.click("＋ 添加约会计划")
        assertTrue(host.top() is AddPlanActivity)
        host.type(R.id.etTopic, "散步")

        host.tap(R.id.timeView)
        val picker = host.dialog()!!.window!!.decorView
        // DatePicker months count from 0; the dialog holds exactly one picker of each kind, or
        // single() fails.
        views(picker, DatePicker::class.java).single().updateDate(2027, 0, 2)
        views(picker, TimePicker::class.java).single().apply { hour = 19; minute = 30 }
        host.click("确定")
        assertTrue("2027年1月2日 周六 19:30" in host.texts())

        host.tap(R.id.addressView)
        val selectAddress = host.top()!!
        assertTrue(selectAddress is SelectAddressActivity)
        // The address screen starts on the device's city.
        assertTrue("the device's city", "北京市" in host.texts())
        host.click("选择城市")
        assertTrue(host.top() is SelectCityActivity)
        // Searching by province lists its cities.
        host.type(R.id.etSearch, "广东")
        assertTrue(host.texts().containsAll(listOf("广州市", "深圳市", "东莞市")))
        host.click("深圳市")
        assertTrue(host.top() is SelectAddressActivity)
        assertTrue("深圳市" in host.texts())
        host.type(R.id.etSearch, "公园")
        assertTrue(host.texts().containsAll(listOf("深圳湾公园", "莲花山公园", "大梅沙海滨公园")))
        // Results come only from the chosen city.
        assertFalse("西湖" in host.texts())
        host.click("深圳湾公园")
        assertTrue(host.top() is AddPlanActivity)
        // After a place is chosen, the address screen, which is itself the ServiceConnection, must
        // have unbound its service.
        assertTrue("the service is let go", shadowOf(selectAddress.application).unboundServiceConnections.contains(selectAddress as ServiceConnection))
        assertTrue("深圳湾公园" in host.texts())

        host.type(R.id.etRemark, "带伞")
        host.click("保存计划")
        assertTrue(host.runUntil { host.top() is MainActivity })
        assertEquals("约会发起成功", toast())
        host.run(1000)
        assertTrue(host.texts().containsAll(listOf("散步", "2027年1月2日 周六 19:30", "深圳湾公园", "南山区滨海大道", "备注：带伞")))

        val saved = partner("13800000001").get("/couple/appointmentplan/query").getJSONArray("data").getJSONObject(0)
        // The saved coordinates are those of the chosen place, within 1e-9.
        assertEquals(22.505, saved.getDouble("lat"), 1e-9)
        assertEquals(113.95, saved.getDouble("lng"), 1e-9)
        // clear() zeroes seconds and milliseconds, so the expected value matches a time set only
        // to date, hour and minute in the default zone.
        val time = Calendar.getInstance().apply { clear(); set(2027, 0, 2, 19, 30) }.timeInMillis
        assertEquals(time, saved.getLongValue("time"))
    }

    @Test
    fun aPlanWithoutTopicTimeOrPlaceIsRefused() {
        loggedIn()
        host.click("约会")
        host.click("＋ 添加约会计划")
        host.click("保存计划")
        assertEquals("约会主题不能为空", toast())
        host.type(R.id.etTopic, "散步")
        host.click("保存计划")
        assertEquals("约会时间不能为空", toast())
        host.tap(R.id.timeView)
        // Confirming the picker unchanged still sets a time, so the place is the next missing
        // field.
        host.click("确定")
        host.click("保存计划")
        assertEquals("约会地点不能为空", toast())
        assertTrue(host.top() is AddPlanActivity)
        // Refused plans never reach the server.
        assertEquals(0, partner("13800000001").get("/couple/appointmentplan/query").getJSONArray("data").size)
    }
}
