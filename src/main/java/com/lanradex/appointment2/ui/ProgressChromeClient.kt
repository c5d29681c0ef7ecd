/*
 * WebChromeClient with an empty progress callback, so load progress is simply ignored.
 */
package com.lanradex.appointment2.ui

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * 不处理加载进度的WebChromeClient
 */
class ProgressChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
    }

}
