/*
 * Lets the user pick a place for an appointment and returns it to the caller. Each non-empty value
 * of the view model's keyword starts an AMap POI search limited to the current city. The results
 * go into poiResults, and the "addresses" binding adapter passes them to the list's
 * AddressAdapter. Tapping a row finishes with RESULT_OK and an AddressBean under "address_bean".
 * The city is first filled from the bound LocationService's last location, and a name picked in
 * the city picker replaces it. The service is bound in onCreate and unbound in onDestroy, so the
 * two calls must stay paired.
 */
package com.lanradex.appointment2.ui.appointment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.ListView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.AddressItemBinding
import com.lanradex.appointment2.databinding.SelectAddressActivityBinding
import com.lanradex.appointment2.entity.AddressBean
import com.lanradex.appointment2.util.ActivityNavigator
import com.lanradex.appointment2.service.LocationService
import com.lanradex.appointment2.ui.BaseBindingActivity
import com.lanradex.common.util.Logger
import com.lanradex.widget.listview.BaseListAdapter
import com.lanradex.widget.listview.BaseViewHolder

class SelectAddressActivity : BaseBindingActivity<SelectAddressViewModel,
        SelectAddressActivityBinding>(), ServiceConnection {

    /**
     * Non-null only after onServiceConnected has received a LocalBinder, and cleared again in
     * onServiceDisconnected.
     */
    private var locationService: LocationService? = null

    override fun getLayoutId(): Int = R.layout.select_address_activity

    override fun getViewModelClass(): Class<SelectAddressViewModel> = SelectAddressViewModel::class.java

    override fun isImmersive(): Boolean = true

    override fun isTitleBarVisible(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE_SELECT_CITY || resultCode != Activity.RESULT_OK) {
            return
        }
        // If the intent or its "city" extra is null, the elvis return leaves the current city
        // unchanged instead of writing null into it.
        viewModel.city.value = data?.getStringExtra("city") ?: return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // This activity is the ServiceConnection, so the binding calls onServiceConnected, which
        // sets the initial city.
        bindService(Intent(this, LocationService::class.java), this, Context.BIND_AUTO_CREATE)
        binding.backButton.setOnClickListener { finish() }
        // Both the city label and the drop button open the same picker, and its answer comes back
        // through onActivityResult.
        binding.cityText.setOnClickListener { ActivityNavigator.startSelectCityActivity(this, REQUEST_CODE_SELECT_CITY) }
        binding.dropButton.setOnClickListener { ActivityNavigator.startSelectCityActivity(this, REQUEST_CODE_SELECT_CITY) }
        viewModel.keyword.observe(this, Observer {
            if (it.isNotEmpty()) {
                // The city is read when the keyword changes, so choosing another city does not
                // re-run the search until the keyword changes again.
                val query = PoiSearch.Query(viewModel.keyword.value, "", viewModel.city.value)
                // Only the first page of up to 50 results is ever requested.
                query.pageSize = 50
                query.pageNum = 1
                val poiSearch = PoiSearch(this, query)
                poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) = Unit

                    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                        // On a non-success code, a null result or a keyword changed since, the
                        // previous list is kept.
                        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && it == viewModel.keyword.value) {
                            viewModel.poiResults.value = result.pois
                        }
                    }
                })
                poiSearch.searchPOIAsyn()
            } else {
                // Clearing the keyword empties the list at once, and a search still in flight is
                // dropped by the keyword check in its listener.
                viewModel.poiResults.value = emptyList()
            }
        })
        val adapter = AddressAdapter(this)
        binding.addressList.adapter = adapter
        binding.addressList.setOnItemClickListener { _, _, position, _ ->
            val intent = Intent()
            val bean = adapter.getItem(position)
            // Copies the POI's title as the short address, its snippet as the full address, and
            // its coordinates from latLonPoint.
            intent.putExtra("address_bean", AddressBean().apply {
                simpleAddress = bean.title
                fullAddress = bean.snippet
                lat = bean.latLonPoint.latitude
                lng = bean.latLonPoint.longitude
            })
            setResult(Activity.RESULT_OK, intent)
            // The activity finishes right after setResult, so the caller receives the bean in its
            // own onActivityResult.
            finish()
        }
    }

    override fun onDestroy() {
        // Releases the binding made in onCreate before the base class tears the activity down.
        unbindService(this)
        super.onDestroy()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The as? cast gives null for any binder that is not a LocalBinder, which leaves
        // locationService null.
        locationService = (service as? LocationService.LocalBinder)?.getService()
        // With no service or no last location, the city becomes an empty string rather than null.
        viewModel.city.value = locationService?.lastLocation?.city ?: ""
        Logger.d("SelectAddressActivity", "LocationService bound：$locationService")
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        locationService = null
    }

    /**
     * An inner class so that its holders can use the activity's layoutInflater.
     */
    private inner class AddressAdapter(context: Context) : BaseListAdapter<PoiItem>(context) {

        override fun createViewHolder(viewType: Int): BaseViewHolder<PoiItem> {
            return object : BaseViewHolder<PoiItem> {

                /**
                 * Assigned in createView, so onBind depends on createView having already run on
                 * the same holder.
                 */
                private lateinit var itemBinding: AddressItemBinding

                override fun onBind(item: PoiItem, position: Int) {
                    itemBinding.poiItem = item
                }

                override fun createView(): View {
                    itemBinding = AddressItemBinding.inflate(layoutInflater, null, false)
                    return itemBinding.root
                }
            }
        }
    }

    companion object {

        /**
         * Lets onActivityResult recognize the city picker's answer.
         */
        private const val REQUEST_CODE_SELECT_CITY = 11

        /**
         * Data binding calls this for the "addresses" attribute. A null list, or a ListView whose
         * adapter is not an AddressAdapter, is ignored; otherwise refresh replaces the adapter's
         * items.
         */
        @BindingAdapter(value = ["addresses"], requireAll = false)
        @JvmStatic
        fun setAddresses(listView: ListView, data: List<PoiItem>?) {
            val datas = data ?: return
            val adapter = listView.adapter as? AddressAdapter ?: return
            adapter.refresh(datas)
        }
    }
}
