/*
 * Base for the Robolectric tests. Before each test class it starts a StubServer on the port of the
 * manifest's base URL, and it stops the server after the class. Before each test it clears the
 * server's state and creates a new AppHost, which it closes afterwards. It also offers helpers to
 * log in, to make a Partner client for another phone and to read the latest toast.
 */
package com.lanradex.appointment2

import android.app.Activity
import com.lanradex.appointment2.host.AppHost
import com.lanradex.appointment2.host.Partner
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.net.URL

/**
 * Base of the tests: the server stand-in at the address the manifest names, the app under
 * Robolectric with its host (AppHost), and the user's partner on another phone (Partner).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    companion object {
        /**
         * The value is read from the manifest source with a regex: group 1 is the text between the
         * quotes after android:value=. The path is relative to the directory the tests run in, and
         * the !! fails class setup if the entry is missing.
         */
        val baseUrl: String = Regex("SERVER_BASE_URL\"\\s+android:value=\"([^\"]+)\"")
                .find(File("src/main/AndroidManifest.xml").readText())!!.groupValues[1]

        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Only the port of the URL is used, so the app's requests to its base URL reach this
            // server.
            server = StubServer.start(URL(baseUrl).port)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    lateinit var host: AppHost

    @Before
    fun setUpHost() {
        // The reset runs before the host is created, so a test never sees bindings, messages or
        // orders left by an earlier test.
        server.reset()
        host = AppHost()
    }

    @After
    fun closeHost() {
        host.close()
    }

    /** Logs in as LoginViewModel does, with the privacy dialog agreed, then starts the app. */
    fun loggedIn(phone: String = "13800000001"): Activity {
        // With the privacy dialog marked as shown, launch does not stop at it.
        MMKV.defaultMMKV().encode("policy_shown", true)
        var done = false
        // This logs in directly over HTTP, not through the login screen. The callback sets the
        // flag that runUntil polls, and check fails with the server's message if the login is
        // refused.
        HttpUtil.login(phone, "1234") { success, message, _ ->
            check(success) { message.toString() }
            done = true
        }
        check(host.runUntil { done })
        // auto_login lets the launch go straight to Main, as the wait below expects.
        MMKV.defaultMMKV().encode("auto_login", true)
        host.launch()
        check(host.runUntil { host.top() is MainActivity })
        // The extra time lets Main finish its start-up work before the test acts on it.
        host.run(1500)
        return host.top()!!
    }

    fun partner(phone: String = "13900000002") = Partner(baseUrl, phone)

    /**
     * The text of the most recent toast, or null if none was shown since the last reset.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
