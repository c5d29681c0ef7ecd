/*
 * Shows one web page from the "url" and "title" Intent extras, and closes at once if the URL is
 * empty. The companion helper configures a WebView and attaches the clients it is given. startUrl
 * and currentUrl are both kept without one trailing slash. The WebViewClient updates currentUrl on
 * each navigation, and back presses walk the history until currentUrl equals startUrl, then close
 * the screen.
 */
package com.lanradex.appointment2.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lanradex.appointment2.R

import kotlinx.android.synthetic.main.activity_web_view.*

/**
 * webview界面
 */
class WebViewActivity : BaseActivity() {

    companion object {

        /**
         * Static so other screens can reuse these settings with their own clients.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(webView : WebView, webViewClient: WebViewClient, webChromeClient: WebChromeClient) {

            webView.let {

                // 设置与Js交互的权限
                it.settings.javaScriptEnabled = true
                it.settings.allowFileAccess = true
                it.settings.allowFileAccessFromFileURLs = false
                it.settings.allowUniversalAccessFromFileURLs = false

                // Every load ignores the HTTP cache.
                it.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                it.settings.setSupportZoom(true)

                // Together with loadWithOverviewMode, this honours the page's viewport tag and
                // starts zoomed out to the content width.
                it.settings.useWideViewPort = true
                it.settings.domStorageEnabled = true
                it.settings.loadWithOverviewMode = true

                it.settings.builtInZoomControls = true // 启用内置缩放
                it.settings.displayZoomControls = false

                // 允许JS自动打开窗口
                it.settings.javaScriptCanOpenWindowsAutomatically = true

                // 混合内容按兼容模式加载
                it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                // 支持多窗口
                it.settings.setSupportMultipleWindows(true)

                //设置WebChromeClient类
                it.webChromeClient = webChromeClient
                //设置WebViewClient类
                it.webViewClient = webViewClient
            }


        }

    }

    override fun isTitleBarVisible(): Boolean {
        return true
    }

    override fun isImmersive(): Boolean {
        return false
    }

    private var startUrl = ""
    private var currentUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        startUrl = intent.getStringExtra("url") ?: ""
        if(TextUtils.isEmpty(startUrl)) {
            finish()
            return
        }

        if(startUrl.endsWith("/")) {
            startUrl = startUrl.substring(0, startUrl.length - 1)
        }

        currentUrl = startUrl

        tvTitle.text = intent.getStringExtra("title")

        // urlClient and chromeClient are property initialisers, so they already exist before
        // onCreate runs.
        initWebView(webView, urlClient, chromeClient)

        webView.loadUrl(startUrl)

        ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    private val urlClient = object : WebViewClient() {

        // On API 24 and later, this records the trimmed target, then returns the base class's
        // answer for the URL string rather than calling the override below, so the WebView loads
        // the page itself.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentUrl = request?.url.toString()
                if(currentUrl.endsWith("/")) {
                    currentUrl = currentUrl.substring(0, currentUrl.length - 1)
                }
            }
            return super.shouldOverrideUrlLoading(view, request?.url.toString())
        }

        // On older APIs, this loads the trimmed URL in this same view and returns true.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            currentUrl = url ?: ""
            if(currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
            view?.loadUrl(currentUrl)
            return true
        }

    }

    private val chromeClient = ProgressChromeClient()

    override fun onBackPressed() {
        if(currentUrl != startUrl) {
            if(webView.canGoBack()) {
                val history = webView.copyBackForwardList()
                // Reads the previous history entry's URL, minus one trailing slash, before goBack
                // changes the list.
                currentUrl = history.getItemAtIndex(history.currentIndex - 1).url.removeSuffix("/")
                webView.goBack()
            }else {
                // There is no history but the page is not the start page, so the start page is
                // reloaded instead of closing.
                currentUrl = startUrl
                webView.loadUrl(startUrl)
            }
        }else {
            super.onBackPressed()
        }
    }

}
