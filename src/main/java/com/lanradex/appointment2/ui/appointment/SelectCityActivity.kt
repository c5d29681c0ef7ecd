/*
 * Lets the user pick a city by name and returns it under "city" with RESULT_OK. Each non-empty
 * keyword starts an AMap district search. onDistrictSearched turns the districts it finds into a
 * list of city names in cities, and the "cities" binding adapter copies that list into the
 * ArrayAdapter that the list view shows.
 */
package com.lanradex.appointment2.ui.appointment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer

import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.lanradex.appointment2.R
import com.lanradex.appointment2.databinding.SelectCityActivityBinding
import com.lanradex.appointment2.ui.BaseBindingActivity

class SelectCityActivity : BaseBindingActivity<SelectCityViewModel, SelectCityActivityBinding>(),
        DistrictSearch.OnDistrictSearchListener {

    override fun getLayoutId(): Int = R.layout.select_city_activity

    override fun getViewModelClass(): Class<SelectCityViewModel> = SelectCityViewModel::class.java

    override fun isImmersive(): Boolean = true

    override fun isTitleBarVisible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.backButton.setOnClickListener { finish() }
        // Starts empty and is filled only through setCities.
        binding.cityList.adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        viewModel.keyword.observe(this, Observer {
            // An empty keyword clears the list without running a search.
            if (it.isEmpty()) {
                viewModel.cities.value = emptyList()
                return@Observer
            }
            val search = DistrictSearch(this)
            val query = DistrictSearchQuery()
            query.keywords = viewModel.keyword.value
            search.query = query
            search.setOnDistrictSearchListener(this)
            // Runs asynchronously, and the answer arrives in onDistrictSearched on this activity.
            search.searchDistrictAsyn()
        })
        binding.cityList.setOnItemClickListener { _, _, position, _ ->
            @Suppress("UNCHECKED_CAST")
            val adapter = binding.cityList.adapter as? ArrayAdapter<String> ?: return@setOnItemClickListener
            val intent = Intent()
            // The tapped name is the value that SelectAddressActivity reads from the "city" extra.
            intent.putExtra("city", adapter.getItem(position))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * A "province" district adds the name of each of its sub-districts, a "city" district adds its
     * own name, and any other level adds nothing. For example, one province with three
     * sub-districts yields three names. A null result gives an empty list, which clears what is
     * shown.
     */
    override fun onDistrictSearched(result: DistrictResult?) {
        val cities = mutableListOf<String>()
        result?.district?.forEach {
            when(it.level) {
                "province" -> it.subDistrict?.forEach { city -> cities.add(city.name) }
                "city" -> cities.add(it.name)
            }
        }
        viewModel.cities.value = cities
    }

    companion object {

        @BindingAdapter(value = ["cities"], requireAll = false)
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun setCities(listView: ListView, data: List<String>?) {
            val datas = data ?: return
            val adapter = listView.adapter as? ArrayAdapter<String>
            adapter?.clear()
            adapter?.addAll(datas)
            adapter?.notifyDataSetChanged()
        }
    }
}
