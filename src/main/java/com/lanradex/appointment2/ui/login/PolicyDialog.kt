/*
 * Shows a dialog, sized from the screen, that holds two web pages in one WebView: a policy and an
 * agreement. Two text tabs switch between the pages, and two buttons report the user's choice.
 * Both tab click handlers share a local showingPolicy flag that tracks which page is loaded and
 * which tab is highlighted. The caller learns the outcome only through listener.
 */
package com.lanradex.appointment2.ui.login

import android.app.Activity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanradex.appointment2.R
import com.lanradex.common.util.UiUtils
import com.lanradex.widget.dialog.BaseDialog

class PolicyDialog(activity: Activity) : BaseDialog<PolicyDialog>(activity, R.layout.policy_dialog){

    /**
     * Defaults to a no-op, so set it before the user taps a button. tvPositive passes true and
     * tvNegative passes false, and each calls it before dismiss.
     */
    var listener: (Boolean) -> Unit = {}

    init {
        // Width is 88% and height 65% of the display, truncated by toInt: on a 1080 by 1920 screen
        // the dialog is 950 by 1248.
        setSize(
            (UiUtils.getDisplayScreenWidth() * 0.88).toInt(),
            (UiUtils.getDisplayScreenHeight() * 0.65).toInt()
        )
        val tvPolicy: TextView = view.findViewById(R.id.tvPolicy)
        val tvAgree: TextView = view.findViewById(R.id.tvAgree)
        // true while the policy page is shown, false while the agreement page is shown
        var showingPolicy = true
        view.findViewById<View>(R.id.tvNegative).setOnClickListener {
            listener.invoke(false)
            dismiss()
        }
        view.findViewById<View>(R.id.tvPositive).setOnClickListener {
            listener.invoke(true)
            dismiss()
        }
        tvPolicy.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        val webView = view.findViewById<WebView>(R.id.webView)
        // With no cache, each switch between the two pages reloads from the network.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.displayZoomControls = false
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }
        })
        webView.setWebViewClient(object : WebViewClient() {
            // Uses super to call the base class's string overload, not the override below, so that
            // override only handles calls made through the string signature.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request?.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return true
            }
        })
        tvAgree.setOnClickListener {
            // Tapping the tab that is already selected does nothing, so the current page is not
            // reloaded.
            if (!showingPolicy) return@setOnClickListener
            showingPolicy = false
            tvPolicy.setTextColor(ContextCompat.getColor(activity, R.color.subTextColor))
            tvAgree.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            webView.loadUrl("https://pages.example/app/agreement.html")
        }
        tvPolicy.setOnClickListener {
            if (showingPolicy) return@setOnClickListener
            showingPolicy = true
            tvPolicy.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            tvAgree.setTextColor(ContextCompat.getColor(activity, R.color.subTextColor))
            webView.loadUrl("https://pages.example/app/policy.html")
        }
        // Initial page matches showingPolicy = true.
        webView.loadUrl("https://pages.example/app/policy.html")
    }

}
