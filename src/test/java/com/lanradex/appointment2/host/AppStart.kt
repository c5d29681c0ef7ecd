/*
 * Runs the app against the server on port 18080, recording each distinct state of the screen as it
 * appears. watch steps the app in 300 ms slices and calls shot whenever the top activity's class
 * or the visible texts differ from the last recorded state. shot numbers its files in order and
 * tags those taken while a dialog shows.
 */
package com.lanradex.appointment2.host

import android.widget.EditText
import com.lanradex.appointment2.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The start (README): the server stand-in, then the app through its launcher intent. Writes a
 * picture and the text of each screen it reaches into target/start. With -Dstart.phone it also
 * agrees to the privacy dialog and logs in with that phone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(18080)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }

    private val dir = File("target/start")
    private var count = 0

    private fun AppHost.shot() {
        // The third picture, taken over an activity class named Foo with a dialog open, is named
        // 03-Foo-dialog.
        val name = "%02d-%s%s".format(++count, top()!!.javaClass.simpleName, if (dialog() != null) "-dialog" else "")
        capture(dir, name)
        println("screen $name: ${texts()}")
    }

    private var seen = ""

    /** Runs the app for [millis], taking a picture whenever what the user sees changes. */
    private fun AppHost.watch(millis: Long) {
        var left = millis
        while (left > 0) {
            run(300)
            left -= 300
            val now = "${top()?.javaClass?.name} ${texts()}"
            // A width of 0 means the screen has not been laid out, and such a state is not marked
            // as seen, so it is pictured on a later slice once it has a size.
            if (now != seen && top()?.window?.decorView?.width ?: 0 > 0) {
                seen = now
                shot()
            }
        }
    }

    @Test
    fun start() {
        dir.deleteRecursively()
        val host = AppHost()
        host.launch()
        host.watch(6000)
        // Without the property the test ends after the launch screens.
        val phone = System.getProperty("start.phone") ?: return
        if (host.dialog() != null) host.click("同意")
        host.top()!!.findViewById<EditText>(R.id.etPhone).setText(phone)
        host.click("获取验证码")
        // The server accepts any code of 4 to 6 digits at login.
        host.top()!!.findViewById<EditText>(R.id.etCode).setText("1234")
        host.shot()
        host.click("登录")
        host.watch(6000)
    }
}
