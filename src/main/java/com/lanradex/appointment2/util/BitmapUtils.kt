/*
 * Turns a bitmap into PNG bytes; bitmapToByteArray is the same call under another name.
 */
package com.lanradex.appointment2.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /**
     * PNG bytes of the bitmap, e.g. for a WeChat thumbnail; recycles the bitmap when asked.
     */
    fun compress(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            // Recycled only after compressing, since a recycled bitmap can no longer be read.
            bitmap.recycle()
        }
        return output.toByteArray()
    }

    fun bitmapToByteArray(bitmap: Bitmap, needRecycle: Boolean): ByteArray = compress(bitmap, needRecycle)
}
