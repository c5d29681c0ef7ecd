/*
 * Shows one user's locations for one day on a map. onCreate reads the user id and day start from
 * the intent, observes PathViewModel.track and asks it to load. drawTrack turns the points into a
 * polyline with a start marker, adds an end marker when there are two or more points, and then
 * moves the camera to fit them. The activity forwards its lifecycle calls to the MapView; the map
 * field is read once after mapView.onCreate and used by drawTrack.
 */
package com.lanradex.appointment2.ui.path

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.lanradex.appointment2.R
import com.lanradex.appointment2.data.entity.UserLocation
import com.lanradex.appointment2.databinding.PathActivivtyBinding
import com.lanradex.appointment2.ui.BaseBindingActivity
import com.lanradex.appointment2.util.ActivityNavigator

/**
 * Draws the track of the user in the "user_id" extra for the day starting at the "date" extra (ms),
 * as a line with a marker at its start and its end.
 */
class PathActivity : BaseBindingActivity<PathViewModel, PathActivivtyBinding>() {

    private var map: AMap? = null

    override fun getLayoutId() = R.layout.path_activivty

    override fun getViewModelClass() = PathViewModel::class.java

    override fun isTitleBarVisible() = false

    override fun isStatusBarDark() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // The MapView needs onCreate before its map is read; the other lifecycle calls follow.
        binding.mapView.onCreate(savedInstanceState)
        map = binding.mapView.map
        // Hides the on-map zoom buttons.
        map!!.uiSettings.isZoomControlsEnabled = false
        binding.ivBack.setOnClickListener { finish() }
        // Without a user id nothing can be loaded, so the screen closes and onCreate returns
        // before observing or loading.
        val userId = intent.getStringExtra(ActivityNavigator.EXTRA_USER_ID) ?: run {
            finish()
            return
        }
        // A missing date falls back to 0 ms, which is passed to the title and the request
        // unchanged.
        val date = intent.getLongExtra(ActivityNavigator.EXTRA_DATE, 0L)
        viewModel.track.observe(this, Observer { drawTrack(it) })
        viewModel.loadTrack(userId, date)
    }

    private fun drawTrack(points: List<UserLocation>) {
        // Points missing lat or lng are dropped; if none are left, nothing is drawn and the camera
        // stays where it is.
        val latLngs = points.filter { it.lat != null && it.lng != null }.map { LatLng(it.lat!!, it.lng!!) }
        if (latLngs.isEmpty()) {
            return
        }
        map!!.addPolyline(PolylineOptions().addAll(latLngs).width(12f)
            .color(ContextCompat.getColor(this, R.color.colorPrimary)))
        map!!.addMarker(MarkerOptions().position(latLngs.first()).title("起点")
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location)))
        // A single point gets only the start marker, since the start and end would coincide.
        if (latLngs.size > 1) {
            map!!.addMarker(MarkerOptions().position(latLngs.last()).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location)))
        }
        // Applied after layout, as ShowLocationActivity does, so the map has its size.
        binding.mapView.postDelayed({
            // One point cannot form bounds with an area, so it is centred at zoom 16; two or more
            // points are fitted inside the view with 100 px of padding on each side.
            if (latLngs.size == 1) {
                map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.first(), 16f))
            } else {
                val bounds = LatLngBounds.Builder()
                latLngs.forEach { bounds.include(it) }
                map!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
            }
        }, 300)
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets the MapView store its state in the same bundle that onCreate later passes back to
        // mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }
}
