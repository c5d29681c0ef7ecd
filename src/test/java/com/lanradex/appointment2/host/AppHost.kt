/*
 * Drives the app's screens by hand through Robolectric activity controllers, kept as a stack in
 * controllers whose last entry is the screen on top. launch and start push screens, and run
 * advances the main looper in 100 ms steps. After each step run starts the app's own intents,
 * records all others in outside, and pops finishing screens, restarting the one below and handing
 * it their result. The first start also creates LocationService once and registers its binder for
 * bindService; close tears everything down in reverse. The query and input helpers (roots, find,
 * texts, click, capture) all read the top activity plus the last shown dialog belonging to it.
 */
package com.lanradex.appointment2.host

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.lanradex.appointment2.service.LocationService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * What the device does for the app under Robolectric: starts the activities the app asks for,
 * binds its service, runs the main looper (with real time for the HTTP threads), and takes
 * pictures of the screens.
 */
class AppHost {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Screens in the order they were started. Every pause, stop, restart and resume is applied to
     * the last entry or the one just under it, so this order must always match the real stacking.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The activities the app asked for outside itself (other apps, settings), which are not started. */
    val outside = mutableListOf<Intent>()

    private val service = Robolectric.buildService(LocationService::class.java)
    /**
     * Set on the first start, so the service is created at most once and close destroys it only if
     * it was created.
     */
    private var serviceCreated = false

    /** Ends every screen and the service, so that nothing outlives the test. */
    fun close() {
        // Only the top screen is still resumed, so only it needs pause and stop before destroy;
        // the others were paused and stopped when they were covered.
        controllers.lastOrNull()?.pause()?.stop()
        controllers.reversed().forEach { it.destroy() }
        controllers.clear()
        if (serviceCreated) service.destroy()
    }

    /** Starts the app through the launcher intent of the manifest. */
    fun launch(): Activity {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return top()!!
    }

    /** Starts a screen over the top one, which is paused, then stopped. */
    fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        if (!serviceCreated) {
            // Binding LocationService hands back the running service, as the system would.
            serviceCreated = true
            shadowOf(app).setComponentNameAndServiceForBindService(
                    ComponentName(app, LocationService::class.java), service.create().get().onBind(Intent()))
        }
        val below = controllers.lastOrNull()
        // The covered screen is paused before the new one is set up (created, started and resumed)
        // and stopped only after it, the order the system uses when one activity opens over
        // another.
        below?.pause()
        controllers += Robolectric.buildActivity(cls, intent).setup()
        below?.stop()
    }

    /** Runs the app for [millis] of its clock, following the activities it starts and finishes. */
    fun run(millis: Long = 1000) {
        var left = millis
        while (left > 0) {
            // Each step moves the looper's clock by 100 ms, then sleeps 15 ms of real time so the
            // HTTP threads can post their results to the looper. run(1000) is 10 steps; a length
            // that is not a multiple of 100 rounds up, so run(250) runs 3.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(15)
            left -= 100
            while (true) {
                // Drains every intent started so far; a screen set up by start may start another
                // in its own setup, and that one is picked up in this same loop.
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.packageName == app.packageName) start(next) else outside += next
            }
            // filter copies the list first, so removing from controllers inside forEach is
            // allowed. With [A, B] and B finishing: B is paused, A is restarted, given B's result
            // and resumed, then B is stopped and destroyed. A finishing screen below the top is
            // only destroyed.
            controllers.filter { it.get().isFinishing }.forEach {
                val wasTop = it == controllers.last()
                controllers.remove(it)
                if (wasTop) {
                    it.pause()
                    // The result is handed over between restart and resume, so the screen below
                    // sees it before it resumes, as onActivityResult comes before onResume.
                    controllers.lastOrNull()?.restart()?.also { below -> deliverResult(it.get(), below.get()) }?.resume()
                    it.stop()
                }
                it.destroy()
            }
        }
    }

    /** Hands the result [finished] set to [below] before it resumes, when it was started for a result. */
    private fun deliverResult(finished: Activity, below: Activity) {
        val result = shadowOf(finished)
        try {
            shadowOf(below).receiveResult(finished.intent, result.resultCode, result.resultIntent)
        } catch (e: NullPointerException) {
            // Only a NullPointerException whose message starts with "No intent matches" is
            // swallowed, taken as below not having started finished for a result; any other
            // exception still propagates.
            if (e.message?.startsWith("No intent matches") != true) throw e
        }
    }

    /** Runs until [done] holds, for at most [millis]. */
    fun runUntil(millis: Long = 10000, done: () -> Boolean): Boolean {
        var left = millis
        // done is checked before each 100 ms slice and once more at the end, so a condition
        // already true runs nothing and returns true; one that never holds runs about millis/100
        // slices and returns false.
        while (left > 0 && !done()) {
            run(100)
            left -= 100
        }
        return done()
    }

    /** The user leaves the app for the home screen, and stays away for [millis]. */
    fun background(millis: Long) {
        controllers.last().pause().stop()
        // Only the looper is idled: started intents and finishing screens are not handled until
        // the run inside foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The user comes back to the app. */
    fun foreground() {
        controllers.last().restart().resume()
        run(500)
    }

    fun top(): Activity? = controllers.lastOrNull()?.get()

    fun activities(): List<Activity> = controllers.map { it.get() }

    /** Presses back on the top screen, as the user would. */
    fun back() {
        top()?.onBackPressed()
        run(500)
    }

    /** The dialog showing over the top screen, the one shown last when several are. */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.context.activity() == top() }

    /**
     * Unwraps ContextWrapper base contexts until an Activity is found; a chain that holds none
     * gives null.
     */
    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    /** The views the user sees now: the top screen, and over it a showing dialog. */
    fun roots(): List<View> = listOfNotNull(top()?.window?.decorView, dialog()?.window?.decorView)

    /** Taps the visible view that shows [text] (its text or its description). */
    fun click(text: String) {
        val shown = find(text) ?: throw AssertionError("no view shows \"$text\": ${texts()}")
        var view = shown
        // The tap lands on the view under the finger that takes clicks.
        while (!view.isClickable && view.parent is View) {
            // A row of a list: the list takes the tap.
            (view.parent as? AdapterView<*>)?.let { list ->
                val position = list.getPositionForView(view)
                list.performItemClick(view, position, list.getItemIdAtPosition(position))
                run(500)
                return
            }
            view = view.parent as View
        }
        // When no ancestor takes clicks, a real touch goes to the window so whatever lies under
        // the middle of the found view handles it.
        if (view.isClickable) view.performClick() else touch(shown)
        run(500)
    }

    /** A finger's tap on the middle of [view], for a view that lies over the one that takes it. */
    private fun touch(view: View) {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        // Middle of the view in window coordinates: a 200×80 view at (20, 300) gives (120, 340).
        // The events go to the root view, whose coordinates are the window's.
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down and up share a down time and are 50 ms apart, so they read as one short tap rather
        // than a long press.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    fun find(text: String): View? {
        for (root in roots().reversed()) {
            val found = ArrayList<View>()
            root.findViewsWithText(found, text,
                    View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            // findViewsWithText matches any view whose text contains the search text, ignoring
            // case, so an exact match is preferred before any shown partial one: click("登录") picks
            // a view showing exactly that over one whose longer text merely contains it.
            found.firstOrNull { it.isShown && it.text() == text }?.let { return it }
            found.firstOrNull { it.isShown }?.let { return it }
        }
        return null
    }

    /** The texts the user sees now. */
    fun texts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // isShown is false when the view or any ancestor is hidden, and returning here skips
            // its children, so hidden subtrees add nothing.
            if (!view.isShown) return
            if (view is TextView) {
                // An empty field falls back to its hint, so placeholders are listed too; blank
                // text is dropped and the rest trimmed.
                val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
                if (text.isNotBlank()) texts += text.trim()
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        roots().forEach { walk(it) }
        return texts
    }

    /** Writes a picture of what the user sees now and its text, as [name].png and [name].txt. */
    fun capture(dir: File, name: String) {
        val decor = top()?.window?.decorView ?: return
        // Bitmap.createBitmap rejects a zero width or height, which a decor has before its first
        // layout, so each side is at least 1.
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1),
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        dialog()?.window?.decorView?.let {
            // A semi-transparent black layer dims the screen, then the dialog is drawn centred
            // over it: a 720-pixel-wide picture and a 600-pixel dialog give an x offset of 60.
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((bitmap.width - it.width) / 2f, (bitmap.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        dir.mkdirs()
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(texts().joinToString("\n") + "\n")
    }

    /**
     * The text of a TextView, else the content description, else empty; find compares this for an
     * exact match.
     */
    private fun View.text(): String = (this as? TextView)?.text?.toString() ?: contentDescription?.toString().orEmpty()
}
