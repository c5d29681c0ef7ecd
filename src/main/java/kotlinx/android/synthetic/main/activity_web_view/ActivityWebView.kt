// View accessors of layout activity_web_view, in the place of the synthetic properties that the
// Kotlin Android Extensions plugin generated for `kotlinx.android.synthetic.main.activity_web_view.*`.
package kotlinx.android.synthetic.main.activity_web_view

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.lanradex.appointment2.R

/**
 * Each read calls findViewById again and nothing is cached, so keep a local for repeated use.
 */
val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)

/**
 * Finds a view only after setContentView has set a layout with this id.
 */
val Activity.webView: WebView
    get() = findViewById<WebView>(R.id.webView)

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)
