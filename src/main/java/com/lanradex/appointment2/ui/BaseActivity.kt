/*
 * Applies the status-bar look once, in onCreate, from flags read at that moment. A subclass must
 * answer them without relying on its own later setup.
 */
package com.lanradex.appointment2.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen. The screens draw their own top bar (title and back icon) in their layouts,
 * so isTitleBarVisible and hasBackButton only describe that bar; the base adds no toolbar.
 */
open class BaseActivity : AppCompatActivity() {

    open fun isTitleBarVisible(): Boolean = true

    open fun hasBackButton(): Boolean = true

    /**
     * True lays the content under a transparent status bar; otherwise the content stays below it.
     * (This overrides the framework's Activity.isImmersive, which has the same name.)
     */
    override fun isImmersive(): Boolean = false

    /**
     * True gives dark status-bar icons (for a light bar), false light ones.
     */
    open fun isStatusBarDark(): Boolean = true

    /**
     * Whether the screen may show a loading overlay of its own.
     */
    open fun isLoadingOverlayEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBar()
    }

    @Suppress("DEPRECATION")
    private fun applyStatusBar() {
        // Starts from the current flags so that bits set elsewhere are kept.
        var flags = window.decorView.systemUiVisibility
        if (isImmersive()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            // LAYOUT_FULLSCREEN lets content go under the status bar, and LAYOUT_STABLE keeps the
            // insets fixed when bars hide.
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // The light-bar flag exists from API 23 on. Below that, the icon color is left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = if (isStatusBarDark()) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Clears only the light-bar bit. For example, flags 0x2000 | 0x400 become 0x400.
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        window.decorView.systemUiVisibility = flags
    }
}
