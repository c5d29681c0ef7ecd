/*
 * Drives the app's start and exit paths through AppHost. It covers the splash ad before login,
 * going straight to main when logged in, the splash ad again after two minutes in the background,
 * the privacy dialog on login and leaving from login. Stored flags live in the default MMKV, which
 * the tests read and write directly to check the dialog, to skip it or to move the last splash
 * time back.
 */
package com.lanradex.appointment2

import android.content.Intent
import com.lanradex.appointment2.service.LocationService
import com.lanradex.appointment2.ui.login.LoginActivity
import com.lanradex.appointment2.ui.main.MainActivity
import com.lanradex.appointment2.ui.splash.SplashAdActivity
import com.lanradex.router.AdProvider
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

/** Jobs 1, 2, 3 and 25: the start, the splash after the background, the privacy dialog, leaving. */
class StartTest : AppTest() {

    @Test
    fun newUserSeesTheSplashAdThenLogin() {
        host.launch()
        // The splash ad shows within 5 s and hands over to login within 8 s.
        assertTrue(host.runUntil(5000) { "广告" in host.texts() })
        assertTrue(host.runUntil(8000) { host.top() is LoginActivity })
    }

    @Test
    fun loggedInUserReachesMain() {
        assertTrue(loggedIn() is MainActivity)
        // Only main is left on the stack.
        assertEquals(1, host.activities().size)
    }

    @Test
    fun splashAdShowsAgainOnlyAfterTwoMinutesAway() {
        loggedIn()
        // A short trip to the background must not show the splash ad.
        host.background(0)
        host.foreground()
        assertTrue(host.top() is MainActivity)

        // Two minutes and a moment pass on the wall clock the app reads.
        host.background(0)
        // lastActiveTime is private; moving it back 2 minutes and 1 ms puts the time away just
        // over the limit without waiting.
        val lastActive = MyApplication::class.java.getDeclaredField("lastActiveTime").apply { isAccessible = true }
        val app = MyApplication.getInstance()
        lastActive.setLong(app, lastActive.getLong(app) - 2 * 60 * 1000 - 1)
        val lastSplash = MMKV.defaultMMKV().decodeLong(AdProvider.MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS)
        // The last splash time is moved back by the same amount, so it too lies more than two
        // minutes ago.
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS, lastSplash - 2 * 60 * 1000 - 1)
        host.foreground()
        assertTrue(host.top() is SplashAdActivity)
        assertTrue("广告" in host.texts())
        assertTrue(host.runUntil(5000) { host.top() is MainActivity })
        // The splash ad closes itself and leaves only main.
        assertEquals(1, host.activities().size)
    }

    @Test
    fun privacyDialogAgreedIsRemembered() {
        host.launch()
        host.runUntil(8000) { host.top() is LoginActivity }
        assertTrue("用户协议与隐私政策" in host.texts())
        host.click("同意")
        assertNull(host.dialog())
        // Agreeing stores policy_shown, which the second launch reads, so it shows no dialog.
        assertTrue(MMKV.defaultMMKV().decodeBool("policy_shown"))
        host.close()

        host.launch()
        host.runUntil(8000) { host.top() is LoginActivity }
        assertNull(host.dialog())
    }

    @Test
    fun privacyDialogRefusedClosesLogin() {
        host.launch()
        host.runUntil(8000) { host.top() is LoginActivity }
        host.click("不同意")
        // Refusing closes every screen and stores nothing.
        assertTrue(host.activities().isEmpty())
        assertTrue(!MMKV.defaultMMKV().decodeBool("policy_shown"))
    }

    @Test
    fun backFromLoginStopsTheServiceAndEndsTheProcess() {
        // Set beforehand so no privacy dialog takes the back press.
        MMKV.defaultMMKV().encode("policy_shown", true)
        host.launch()
        host.runUntil(8000) { host.top() is LoginActivity }
        var exitStatus: Int? = null
        // Allows everything but turns System.exit into an exception that records its status, so
        // the test process keeps running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }
        })
        try {
            host.back()
        } catch (e: SecurityException) {
            // the process would end here
        } finally {
            // Removed in finally so later code can exit normally.
            System.setSecurityManager(null)
        }
        assertEquals(0, exitStatus)
        // The location service must have been stopped on the way out.
        val stopped: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService
        assertEquals(LocationService::class.java.name, stopped.component!!.className)
    }
}
