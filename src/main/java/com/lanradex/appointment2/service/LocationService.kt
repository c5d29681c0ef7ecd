/*
 * A bound service that starts AMap positioning in onCreate and stops it in onDestroy. Each good
 * fix goes three ways: into lastLocation for clients holding the binder, onto EventBus as an
 * AMapLocation, and to the server through updateLocation, which throttles by wall-clock time. It
 * also listens on EventBus for the app's foreground and background strings and passes them to the
 * shared HTTP client.
 */
package com.lanradex.appointment2.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.lanradex.appointment2.data.entity.Resp
import com.lanradex.appointment2.net.HttpUtil
import com.lanradex.appointment2.net.ResponseCallback
import com.lanradex.common.util.Logger
import com.lanradex.net.converter.JsonResponseConverter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Keeps the device location: each fix is kept as lastLocation, posted on EventBus and uploaded,
 * at most once per interval unless forced.
 */
class LocationService : Service(), AMapLocationListener {

    inner class LocalBinder : Binder() {
        /**
         * Gives clients the service instance directly, for example to read lastLocation or to
         * force an upload.
         */
        fun getService(): LocationService = this@LocationService
    }

    private val binder = LocalBinder()
    private var client: AMapLocationClient? = null
    /**
     * Zero lets the first fix upload at once.
     */
    private var lastUploadMillis = 0L

    var lastLocation: AMapLocation? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // Must stay paired with the unregister in onDestroy, because EventBus throws when the same
        // object registers twice.
        EventBus.getDefault().register(this)
        client = AMapLocationClient(applicationContext).apply {
            // Asks for a fix every minute, the same span that throttles uploads.
            setLocationOption(AMapLocationClientOption().apply { interval = INTERVAL_MILLIS })
            setLocationListener(this@LocationService)
            startLocation()
        }
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        client?.stopLocation()
        client?.onDestroy()
        client = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // A null location or a non-zero errorCode is only logged, and lastLocation keeps the
        // previous good fix.
        if (location == null || location.errorCode != 0) {
            Logger.e("LocationService", "定位失败：$location")
            return
        }
        lastLocation = location
        EventBus.getDefault().post(location)
        updateLocation(location, false)
    }

    fun updateLocation(location: AMapLocation, force: Boolean) {
        val now = System.currentTimeMillis()
        // For example, a fix 30 s after the last upload is skipped and one 61 s after is sent.
        // force bypasses the check.
        if (!force && now - lastUploadMillis < INTERVAL_MILLIS) {
            return
        }
        // The time is stamped before the request goes out, so a failed upload still holds off the
        // next one for a minute.
        lastUploadMillis = now
        val params = hashMapOf<String, Any?>(
            "lat" to location.latitude,
            "lng" to location.longitude,
            "city" to location.city
        )
        HttpUtil.post("/location/upload", params, JsonResponseConverter(Resp::class.java),
            object : ResponseCallback<Resp>() {
                override fun onSuccess(resp: Resp) {
                    if (!resp.isSuccessful) {
                        Logger.e("LocationService", "位置上传失败：" + resp.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.e("LocationService", "位置上传失败：" + t.message)
                }
            })
    }

    /**
     * Tells the HTTP client whether the app is in front (MainActivity sets it back on resume).
     */
    @Subscribe
    fun onEvent(action: String) {
        when (action) {
            "com.lanradex.appointment.ACTION_ON_APP_BACK_TO_BACKGROUND" -> HttpUtil.client.setForeground(false)
            "com.lanradex.appointment.ACTION_ON_APP_ENTER_FOREGROUND" -> HttpUtil.client.setForeground(true)
        }
    }

    companion object {
        private const val INTERVAL_MILLIS = 60 * 1000L
    }
}
