/*
 * Shows one point on an AMap map. The LatLng comes from the ActivityNavigator.EXTRA_LATLNG extra,
 * gets a marker, and the camera zooms to zoom level 17 on it. If the extra is missing, the
 * activity finishes. The activity forwards its create, resume, pause, save-state and destroy calls
 * to the MapView, as the map view requires.
 */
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
import com.lanradex.appointment2.ui.BaseActivity
import com.lanradex.appointment2.util.ActivityNavigator

class ShowLocationActivity : BaseActivity() {

    private var aMap: AMap? = null

    override fun isImmersive(): Boolean = true

    override fun isTitleBarVisible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.show_location_activity)
        // The MapView needs the saved state passed to its onCreate before its map is used.
        findViewById<MapView>(R.id.mapView).onCreate(savedInstanceState)
        aMap = findViewById<MapView>(R.id.mapView).map
        aMap!!.uiSettings.isZoomControlsEnabled = false
        val latLng = intent.getParcelableExtra<LatLng>(ActivityNavigator.EXTRA_LATLNG) ?: run {
            finish()
            return
        }
        // The marker and camera move are posted to the MapView and run on the main thread 300 ms
        // later.
        findViewById<MapView>(R.id.mapView).postDelayed({
            aMap!!.addMarker(MarkerOptions().apply {
                position(latLng)
                icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
            })
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        }, 300)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // Destroys the map before the base class finishes tearing the activity down.
        findViewById<MapView>(R.id.mapView).onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.mapView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mapView).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }
}
