/*
 * Holds the address picker's state: the city and keyword feed the POI search, and poiResults holds
 * its results.
 */
package com.lanradex.appointment2.ui.appointment

import androidx.lifecycle.MutableLiveData

import com.amap.api.services.core.PoiItem
import com.lanradex.appointment2.ui.BaseViewModel

class SelectAddressViewModel : BaseViewModel() {
    val city = MutableLiveData<String>()
    val poiResults = MutableLiveData<List<PoiItem>>()
    val keyword = MutableLiveData<String>()
}
