/*
 * Tests the anniversaries list with its day counts, the screen that adds an anniversary, and the
 * Path screen's track for a chosen day. Data is seeded over HTTP with times in epoch milliseconds
 * relative to now, and then the app logs in. days() reads a row's count from the visible texts.
 * The track test sets the device clock, seeds the partner's points, and then taps a calendar cell
 * through the month view's internal methods.
 */
package com.lanradex.appointment2

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CalendarView
import android.widget.DatePicker
import com.lanradex.appointment2.host.Partner
import com.lanradex.appointment2.ui.day.AddLoversDayActivity
import com.lanradex.appointment2.ui.main.MainActivity
import com.lanradex.appointment2.ui.path.PathActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Jobs 16, 17 and 22: anniversaries with their day counts, adding one, and a day's track. */
class DayTest : AppTest() {

    /**
     * Milliseconds in one day.
     */
    private val day = 86400000L

    /**
     * In the tests below, type 0 counts days since the time and type 1 counts days until it.
     */
    private fun loversDay(who: Partner, topic: String, type: Int, time: Long) = who.post("/couple/loversday/add",
            mapOf("userId" to who.userId, "topic" to topic, "type" to type, "time" to time))

    /** The day count shown in the row of [topic]. */
    private fun days(topic: String): String {
        val texts = host.texts()
        // Takes the texts from the topic onward and returns the first one made only of digits,
        // which is the count in that topic's row; this relies on texts() keeping screen order. A
        // missing topic makes indexOf return -1, and drop(-1) then throws. A row with no number
        // throws NoSuchElementException.
        return texts.drop(texts.indexOf(topic)).first { it.matches(Regex("\\d+")) }
    }

    @Test
    fun anniversariesOfBothAreListedWithTheirDaysAndOwnIsDeleted() {
        val (me, other) = couple()
        val now = System.currentTimeMillis()
        // The half day keeps the time away from a day boundary: 100.5 days ago shows 100, and 10.5
        // days ahead shows 10.
        loversDay(me, "在一起", 0, now - 100 * day - day / 2)
        loversDay(other, "TA的生日", 1, now + 10 * day + day / 2)
        loggedIn()
        host.click("纪念日")
        assertTrue(host.texts().containsAll(listOf("情侣纪念日", "来自：我自己", "来自：对象")))
        assertEquals("days since", "100", days("在一起"))
        assertEquals("days until", "10", days("TA的生日"))
        // Only the user's own entry has a delete button.
        assertEquals("only the own one can be deleted", 1, host.texts().count { it == "删除" })

        host.click("删除")
        assertTrue("确认删除此纪念日吗？" in host.texts())
        host.click("确定")
        host.run(1000)
        assertFalse("在一起" in host.texts())
        assertTrue("TA的生日" in host.texts())
        // The partner's query now returns only its own entry.
        assertEquals(1, other.get("/couple/loversday/query").getJSONArray("data").size)
    }

    @Test
    fun anAnniversaryWithTopicDateAndTypeIsSavedAndListed() {
        loggedIn()
        host.click("纪念日")
        host.click("＋ 添加纪念日")
        assertTrue(host.top() is AddLoversDayActivity)
        host.type(R.id.etTopic, "TA的生日")
        val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 20) }
        host.click("日期")
        // The dialog must contain exactly one DatePicker. Calendar's month is zero-based, as
        // updateDate expects, so it is passed on unchanged.
        views(host.dialog()!!.window!!.decorView, DatePicker::class.java).single()
                .updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        host.click("确定")
        assertTrue(SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date.time) in host.texts())
        // A new anniversary starts as the count-up type until another type is chosen.
        assertTrue("累计日" in host.texts())
        host.click("类型")
        host.click("倒计日")
        assertTrue("倒计日" in host.texts())
        assertFalse("累计日" in host.texts())

        host.click("保存")
        assertTrue(host.runUntil { host.top() is MainActivity })
        assertEquals("纪念日添加成功", toast())
        host.run(1000)
        // The day starts at midnight, so 19 whole days and some hours are left.
        assertEquals("19", days("TA的生日"))
        val saved = partner("13800000001").get("/couple/loversday/query").getJSONArray("data").getJSONObject(0)
        // Type 1 is the countdown chosen on the screen.
        assertEquals(1, saved.getIntValue("type"))
    }

    @Test
    fun dayCountsCountWholeDaysAndShowZeroOnTheWrongSideOfTheDate() {
        val me = partner("13800000001")
        val now = System.currentTimeMillis()
        // Whole days are counted by truncation: 36 hours ago gives 1 and 23 hours ago gives 0. A
        // count-up still in the future and a countdown already past both give 0.
        loversDay(me, "36小时前", 0, now - 36 * 3600000)
        loversDay(me, "23小时前", 0, now - 23 * 3600000)
        loversDay(me, "3天后累计", 0, now + 3 * day)
        loversDay(me, "3天前倒计", 1, now - 3 * day)
        loversDay(me, "36小时后", 1, now + 36 * 3600000)
        loggedIn()
        host.click("纪念日")
        assertEquals("1", days("36小时前"))
        assertEquals("0", days("23小时前"))
        assertEquals("a count-up not begun", "0", days("3天后累计"))
        assertEquals("a countdown passed", "0", days("3天前倒计"))
        assertEquals("1", days("36小时后"))
    }

    /** Taps [dayOfMonth] on the month the Path tab's calendar shows. */
    private fun chooseDay(dayOfMonth: Int) {
        val calendar = host.top()!!.findViewById<CalendarView>(R.id.calendarView)
        // The visible month page is found by its platform class name, and the on-screen cell of
        // the day is asked for through getBoundsForDay by reflection.
        val month = views(calendar, View::class.java).first {
            it.javaClass.simpleName == "SimpleMonthView" && it.getGlobalVisibleRect(Rect())
        }
        val bounds = Rect()
        month.javaClass.getMethod("getBoundsForDay", Int::class.java, Rect::class.java).invoke(month, dayOfMonth, bounds)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up event at the cell's centre, both at the same time, make a tap.
            month.dispatchTouchEvent(MotionEvent.obtain(t, t, action, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        }
        // The run lets the selection reach the screen before the next click.
        host.run(300)
    }

    @Test
    fun theTrackOfTheChosenDayIsLoadedForThePartnerOrOneself() {
        // The device's clock shows today, as the calendar reads it.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val (_, other) = couple()
        // Only the partner uploads points, and both carry today's time.
        other.post("/location/upload", mapOf("lat" to 22.505, "lng" to 113.95, "city" to "深圳市"))
        other.post("/location/upload", mapOf("lat" to 22.536, "lng" to 113.973, "city" to "深圳市"))
        loggedIn()
        host.click("轨迹")
        assertTrue("13900000002" in host.texts())

        host.click("TA的轨迹")
        assertTrue(host.top() is PathActivity)
        host.run(1000)
        val today = Calendar.getInstance()
        assertTrue(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(today.time) + " 轨迹" in host.texts())
        assertFalse("正在加载轨迹..." in host.texts())
        // The track holds the uploaded points in their upload order.
        assertEquals(listOf(22.505 to 113.95, 22.536 to 113.973),
                (host.top() as PathActivity).viewModel.track.value!!.map { it.lat to it.lng })
        host.click("返回")
        assertTrue(host.top() is MainActivity)

        // Another day of this month: the user's own points are all from today.
        val otherDay = today.clone() as Calendar
        // The day before today, or the 2nd when today is the 1st, so the chosen day lies in the
        // month shown and is never today: on the 15th it is 14, and on the 1st it is 2.
        otherDay.set(Calendar.DAY_OF_MONTH, if (today.get(Calendar.DAY_OF_MONTH) == 1) 2 else today.get(Calendar.DAY_OF_MONTH) - 1)
        chooseDay(otherDay.get(Calendar.DAY_OF_MONTH))
        host.click("我的轨迹")
        host.run(1000)
        assertTrue(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(otherDay.time) + " 轨迹" in host.texts())
        assertEquals("当天没有轨迹", toast())
        // A day without points leaves an empty track and shows a toast.
        assertEquals(listOf<Any>(), (host.top() as PathActivity).viewModel.track.value)
    }
}
