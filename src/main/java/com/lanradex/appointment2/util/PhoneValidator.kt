/*
 * Groups small helpers: a mobile-number check with two aliases, a WeChat install check, removal of
 * a push alias through PushManager, and copying text to the clipboard with a toast.
 */
package com.lanradex.appointment2.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.lanradex.appointment2.jpush.PushManager
import com.lanradex.common.util.ToastUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PhoneValidator {

    /**
     * matches needs the whole string: a 1 followed by ten digits passes, while 12 digits, spaces
     * or a country prefix fail.
     */
    private val MOBILE_NUMBER = Regex("1\\d{10}")

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    fun isMobileNumber(phone: String?): Boolean {
        return phone != null && MOBILE_NUMBER.matches(phone)
    }

    fun isValidPhone(phone: String?): Boolean = isMobileNumber(phone)

    fun isValid(phone: String?): Boolean = isMobileNumber(phone)

    fun isWeChatInstalled(context: Context): Boolean {
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled
    }

    /**
     * Takes the user id off this device's push alias (sent through PushManager as TYPE_DELETE_ALIAS).
     */
    fun removeUserId(context: Context, userId: String) {
        // The shared PushManager.sequence is incremented first, so each send carries the next
        // number; the application context is passed instead of the caller's.
        PushManager.getInstance().send(context.applicationContext, ++PushManager.sequence, PushManager.PushMessage().apply {
            type = PushManager.TYPE_DELETE_ALIAS
            alias = userId
        })
    }

    fun unbindAlias(context: Context, userId: String) {
        removeUserId(context, userId)
    }

    /**
     * Puts the text on the clipboard and shows the toast.
     */
    fun copyText(context: Context, label: String, text: String?, toast: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Null text is copied as an empty string.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
        ToastUtils.showShort(toast)
    }
}
