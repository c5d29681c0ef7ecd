/*
 * Holds the city picker's keyword and resulting names, with cities starting empty before any
 * search.
 */
package com.lanradex.appointment2.ui.appointment

import androidx.lifecycle.MutableLiveData

import com.lanradex.appointment2.ui.BaseViewModel

class SelectCityViewModel : BaseViewModel() {
    val keyword = MutableLiveData<String>()
    val cities = MutableLiveData<List<String>>()

    init {
        cities.value = emptyList()
    }
}
