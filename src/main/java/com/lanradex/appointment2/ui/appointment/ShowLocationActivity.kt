package com.lanradex.appointment2.ui.appointment

import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.lanradex.appointment2.R
import com.lanradex.appointment2.ViewIds
import com.lanradex.appointment2.ui.BaseActivity

/**
 * Shows a single marker at the LatLng passed as the "latlng" extra.
 */
class ShowLocationActivity : BaseActivity() {

    private var aMap: AMap? = null

    override fun isImmersive(): Boolean = true

    override fun isTitleBarVisible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.show_location_activity)
        // The MapView must receive onCreate with the saved state before its map is used. The later
        // lifecycle calls are forwarded in the same way.
        findViewById<MapView>(ViewIds.Id.mapView).onCreate(savedInstanceState)
        aMap = findViewById<MapView>(ViewIds.Id.mapView).map
        val settings = aMap!!.uiSettings
        settings.isZoomControlsEnabled = false
        // If the extra is missing, the activity finishes. The return also skips the marker and the
        // back-button setup.
        val latLng = intent.getParcelableExtra<LatLng>("latlng") ?: run {
            finish()
            return
        }
        // The marker and camera are applied 300 ms after onCreate rather than immediately, at zoom
        // level 17.
        findViewById<MapView>(ViewIds.Id.mapView).postDelayed({
            aMap!!.addMarker(MarkerOptions().apply {
                position(latLng)
                icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
            })
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        }, 300)
        findViewById<AppCompatImageView>(ViewIds.Id.ivBack).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // The MapView is destroyed before super.onDestroy runs.
        findViewById<MapView>(ViewIds.Id.mapView).onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(ViewIds.Id.mapView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(ViewIds.Id.mapView).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Map state is written into outState before the superclass saves its own state.
        findViewById<MapView>(ViewIds.Id.mapView).onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }
}
