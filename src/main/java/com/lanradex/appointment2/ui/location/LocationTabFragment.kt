/*
 * Shows a map tab with one marker that follows either the user's own location or the bound
 * partner's stored location, switched by the view model's visibility flag. Own-location fixes come
 * from EventBus AMapLocation events or from the LocationService's last fix, and handleLocation
 * drops them unless the flag is true. Setting the flag to false runs a membership gate that either
 * places the partner marker or shows a trial or payment dialog, and most of its paths set the flag
 * back to true. The fragment forwards its own lifecycle calls to the MapView.
 */
package com.lanradex.appointment2.ui.location

import android.os.Bundle
import androidx.lifecycle.Observer
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.lanradex.appointment2.AdFactory
import com.lanradex.appointment2.MyApplication
import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.LocationTabFragmentBinding
import com.lanradex.appointment2.service.LocationService
import com.lanradex.appointment2.ui.BaseBindingFragment
import com.lanradex.appointment2.ui.dialog.AlertDialogBuilder
import com.lanradex.appointment2.ui.main.MainActivity
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.util.AppUtils
import com.lanradex.widget.dialog.DialogEventObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LocationTabFragment :
    BaseBindingFragment<LocationTabViewModel, LocationTabFragmentBinding>() {

    /**
     * Set once the MapView is created in onActivityCreated; placeMarker dereferences it with !!,
     * so placeMarker must not run before that.
     */
    private var map: AMap? = null
    /**
     * Each placement removes this marker first, so the map holds at most one marker.
     */
    private var marker: Marker? = null

    /**
     * Fetched lazily from MainActivity in onHiddenChanged; stays null under any other host, and
     * then only EventBus location events move the marker.
     */
    private var locationService: LocationService? = null

    override fun getLayoutId(): Int = R.layout.location_tab_fragment

    override fun getViewModelClass(): Class<LocationTabViewModel> = LocationTabViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The MapView must receive onCreate before its map is read on the next line.
        binding.mapView.onCreate(savedInstanceState)
        map = binding.mapView.map
        map!!.uiSettings.isZoomControlsEnabled = false
        viewModel.visibleLiveData.observe(viewLifecycleOwner, Observer { visible ->
            if (visible) {
                // True means own-location mode, so the marker is redrawn at the last known fix at
                // once instead of waiting for the next location event.
                val location = locationService?.lastLocation
                if (location != null) {
                    handleLocation(location)
                }
            } else {
                // The partner location is free when charging is switched off or the user is a VIP;
                // otherwise the user goes through the gate below.
                if (!AppUtils.isChargeAvailable() || MyApplication.getInstance().isVip) {
                    val otherHalfInfo = MyApplication.getInstance().otherHalfInfo
                    if (otherHalfInfo != null) {
                        // A partner without both coordinates gets no marker, so the old one is
                        // cleared rather than left at a stale position.
                        if (otherHalfInfo.location?.lat == null || otherHalfInfo.location?.lng == null) {
                            marker?.remove()
                        } else {
                            placeMarker(
                                otherHalfInfo.location?.lat!!,
                                otherHalfInfo.location?.lng!!
                            )
                        }
                    }
                } else {
                    val appConfig = AppUtils.getAppConfig()
                    // Non-members may unlock a trial by watching a video or buy a membership
                    if (appConfig?.showTrial == true) {
                        // Records whether a button was pressed, so onDismiss can tell a
                        // button-driven close from a close with no choice.
                        var handled = false
                        val dialog = AlertDialogBuilder(requireActivity())
                            .setMessage("您可点击\"看视频\"获取免费体验资格，或点击\"开通会员\"解锁全部特权。")
                            .setNegativeButton("看视频") {
                                handled = true
                                AdFactory.showRewardVideo(requireActivity(),
                                    "需要看完视频才能获取体验资格哦", 0
                                ) { success ->
                                    if (success) {
                                        viewModel.visibleLiveData.value = true
                                    } else {
                                        val otherHalfInfo = MyApplication.getInstance().otherHalfInfo
                                        if (otherHalfInfo?.location?.lat != null&& otherHalfInfo?.location?.lng != null) {
                                            placeMarker(
                                                otherHalfInfo.location?.lat!!,
                                                otherHalfInfo.location?.lng!!
                                            )
                                        } else {
                                            marker?.remove()
                                        }
                                    }
                                }
                            }
                            .setPositiveButton("开通会员") {
                                handled = true
                                ActivityNavigator.startPayActivity(requireActivity())
                            viewModel.visibleLiveData.value = true
                            }
                            .show()
                        dialog.registerEventObserver(object: DialogEventObserver{
                            override fun onDismiss() {
                                // Unregistered on the first dismiss, so the fallback runs at most
                                // once for this dialog.
                                dialog.unregisterAllEventObserver()
                                // Dismissed without picking an option: fall back to the own location
                                if (!handled) {
                                    viewModel.visibleLiveData.value=true
                                }
                            }

                        })
                    } else {
                        // With no trial offer, the user goes straight to payment and the tab
                        // returns to own-location mode.
                        ActivityNavigator.startPayActivity(requireActivity())
                        viewModel.visibleLiveData.value=true
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        // Unregistered before the MapView is destroyed, so no later location event reaches a
        // destroyed map.
        EventBus.getDefault().unregister(this)
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * 300 ms later on the view's handler, the old marker is replaced by the new one. The camera
     * then centres on it at zoom 16.
     */
    private fun placeMarker(latitude: Double, longitude: Double) {
        // Rapid calls each queue their own runnable, and the last one to run decides the final
        // marker because each one removes the previous marker.
        binding.mapView.postDelayed({
            marker?.remove()
            val markerOption = MarkerOptions()
            val pos = LatLng(latitude, longitude)
            markerOption.position(pos)
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
            marker = map!!.addMarker(markerOption)
            map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 16f))
        }, 300)
    }

    @Subscribe
    fun onEvent(action: String) {
        // Actions are plain strings posted on the default bus. For example, an unbind event clears
        // the username and forces own-location mode, since no partner remains.
        when (action) {
            "com.lanradex.appointment.ACTION_ON_BOND" -> {
                // Reads the partner name after binding; it is null if the partner info is still
                // absent.
                viewModel.usernameLiveData.value = MyApplication.getInstance().otherHalfInfo?.username
            }
            "com.lanradex.appointment.ACTION_ON_UNBIND" -> {
                viewModel.visibleLiveData.value = true
                viewModel.usernameLiveData.value = null
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            binding.mapView.onResume()
            // After 300 ms the location service is taken from MainActivity if it is still missing,
            // and its last fix is replayed through handleLocation, which ignores it unless the
            // flag is true.
            binding.mapView.postDelayed({
                if (locationService == null) {
                    locationService = (activity as? MainActivity)?.locationService
                }
                locationService?.lastLocation?.let { handleLocation(it) }
            }, 300)
        } else {
            binding.mapView.onPause()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocation(location: AMapLocation) {
        handleLocation(location)
    }

    private fun handleLocation(location: AMapLocation) {
        // Both null and false count as partner mode, so own-location fixes never overwrite the
        // partner marker.
        if (viewModel.visibleLiveData.value != true) {
            return
        }
        placeMarker(
            location.latitude,
            location.longitude
        )
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        // Reuses the hidden-state path, so pausing and hiding go through the same MapView
        // handling.
        onHiddenChanged(true)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // This also triggers the delayed replay of the last known location.
        onHiddenChanged(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwarded so the MapView can restore its state from the bundle later passed to its
        // onCreate.
        binding.mapView.onSaveInstanceState(outState)
    }
}
