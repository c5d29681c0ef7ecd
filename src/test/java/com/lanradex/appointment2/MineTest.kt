/*
 * Exercises the Mine tab from a logged-in main screen. Its rows must open the matching screens and
 * return to main, and the service-email row copies the address to the clipboard. Logging out and
 * deleting the account must lead back to login, feedback is checked for empty and overlong input,
 * and the help page opens. mine() is the common start, and server state is read back through the
 * stored extension.
 */
package com.lanradex.appointment2

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import com.alibaba.fastjson.JSONObject
import com.lanradex.appointment2.ui.WebViewActivity
import com.lanradex.appointment2.ui.bind.BindActivity
import com.lanradex.appointment2.ui.bind.UnbindActivity
import com.lanradex.appointment2.ui.feedback.FeedbackActivity
import com.lanradex.appointment2.ui.feedback.FeedbackViewModel
import com.lanradex.appointment2.ui.help.HelpActivity
import com.lanradex.appointment2.ui.login.LoginActivity
import com.lanradex.appointment2.ui.main.MainActivity
import com.lanradex.appointment2.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 19 (the Mine tab), 20 (feedback) and 21 (help), with FeedbackViewModel's limits. */
class MineTest : AppTest() {

    /**
     * Every test but one opens the Mine tab through this; the tab is clicked right after loggedIn.
     */
    private fun mine() {
        loggedIn()
        host.click("我的")
    }

    @Test
    fun mineTabShowsTheAccountAndOpensItsEntries() {
        mine()
        assertTrue(host.texts().containsAll(listOf("13800000001", "开通会员，解锁查看对象位置和轨迹")))
        // Both policy rows open WebViewActivity; their titles on the page tell the two apart.
        for ((row, screen) in listOf("意见反馈" to FeedbackActivity::class, "情侣关系" to BindActivity::class,
                "隐私政策" to WebViewActivity::class, "用户协议" to WebViewActivity::class)) {
            host.click(row)
            assertTrue(row, screen.isInstance(host.top()))
            if (host.top() is WebViewActivity) assertTrue(row in host.texts())
            // Back must return to main each time, or the next row would be looked for on the wrong
            // screen.
            host.back()
            assertTrue(host.top() is MainActivity)
        }
        // Sharing goes to WeChat, which is not installed here: nothing opens.
        host.click("分享给好友")
        assertTrue(host.top() is MainActivity)

        host.click("客服邮箱")
        assertTrue("service@pages.example" in host.texts())
        host.click("确定")
        // Reads the clipboard that the confirm button wrote.
        val clipboard = host.top()!!.getSystemService(ClipboardManager::class.java)
        assertEquals("service@pages.example", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("已复制到剪贴板", toast())
    }

    @Test
    fun withAPartnerTheRelationshipRowOpensUnbind() {
        // Binding happens on the server before mine() logs in, so the app starts with a partner
        // and the row opens UnbindActivity instead of BindActivity.
        partner().post("/couple/bind", mapOf("username" to "13800000001"))
        val me = partner("13800000001")
        val request = me.get("/msg/list").getJSONArray("data").getJSONObject(0)
        me.post("/couple/bind/agree", mapOf("msgId" to request.getString("id")))
        mine()
        host.click("情侣关系")
        assertTrue(host.top() is UnbindActivity)
    }

    @Test
    fun logOutReturnsToLogin() {
        mine()
        host.click("退出登录")
        host.click("确定")
        assertTrue(host.runUntil { host.top() is LoginActivity })
        // Logging out must clear the whole stack and the saved login data.
        assertEquals(1, host.activities().size)
        assertNull(AppUtils.getLoginRespData())
    }

    @Test
    fun deletedAccountReturnsToLoginAndIsGoneFromTheServer() {
        mine()
        host.click("注销账号")
        host.click("消除")
        assertTrue(host.runUntil { host.top() is LoginActivity })
        assertEquals("账号已销毁", toast())
        @Suppress("UNCHECKED_CAST")
        val users = server.stored("users") as Map<String, JSONObject>
        assertTrue(users.values.none { it.getString("username") == "13800000001" })
    }

    @Test
    fun feedbackIsRefusedEmptyOrTooLongAndSentFeedbackIsKept() {
        mine()
        host.click("意见反馈")
        host.click("提交")
        assertEquals("反馈内容不能为空", toast())
        // A model outside the screen reaches the over-limit branch, since the input itself holds
        // at most 100 characters, as checked below.
        FeedbackViewModel().apply { content.value = "好".repeat(101) }.submitFeedback(View(host.top()))
        assertEquals("字数超过限制", toast())

        // The input holds at most 100 characters, and those are sent.
        (host.top() as FeedbackActivity).findViewById<EditText>(R.id.etContent).setText("好".repeat(101))
        host.click("提交")
        assertTrue(host.runUntil { host.top() is MainActivity })
        assertEquals("反馈成功", toast())
        @Suppress("UNCHECKED_CAST")
        val kept = (server.stored("feedback") as List<JSONObject>).single()
        assertEquals("好".repeat(100), kept.getString("content"))
        // Version and channel are sent along with the content.
        assertEquals("1.0.0", kept.getString("version"))
        assertEquals("official", kept.getString("channel"))
    }

    @Test
    fun helpPageShowsItsContent() {
        mine()
        host.click("使用帮助")
        assertTrue(host.top() is HelpActivity)
        assertTrue(host.texts().any { it.startsWith("1. 绑定对象") })
        host.click("返回")
        assertTrue(host.top() is MainActivity)
    }
}
