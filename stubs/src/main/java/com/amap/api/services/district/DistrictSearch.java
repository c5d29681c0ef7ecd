// Stand-in for com.amap.api.services.district.DistrictSearch (AMap search SDK; its server can't
// be reached here). Stand-in: searches the country -> provinces -> cities tree of the data file
// places.json for districts whose name contains the keyword (a matching province comes with its
// cities, which are then not listed again), and answers on the main looper; an empty keyword
// gives the country.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;

public class DistrictSearch {

    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DistrictResult result = new DistrictResult(search());
                if (listener != null) {
                    listener.onDistrictSearched(result);
                }
            }
        });
    }

    private ArrayList<DistrictItem> search() {
        String keyword = query == null || query.getKeywords() == null ? "" : query.getKeywords().trim();
        JSONObject country = PlaceData.get().getJSONObject("district");
        ArrayList<DistrictItem> found = new ArrayList<>();
        if (keyword.isEmpty()) {
            found.add(toItem(country));
            return found;
        }
        JSONArray provinces = country.getJSONArray("subDistrict");
        for (int i = 0; i < provinces.size(); i++) {
            JSONObject province = provinces.getJSONObject(i);
            if (province.getString("name").contains(keyword)) {
                found.add(toItem(province));
                continue;
            }
            JSONArray cities = province.getJSONArray("subDistrict");
            for (int j = 0; j < cities.size(); j++) {
                if (cities.getJSONObject(j).getString("name").contains(keyword)) {
                    found.add(toItem(cities.getJSONObject(j)));
                }
            }
        }
        return found;
    }

    private static DistrictItem toItem(JSONObject district) {
        ArrayList<DistrictItem> sub = new ArrayList<>();
        JSONArray children = district.getJSONArray("subDistrict");
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                sub.add(toItem(children.getJSONObject(i)));
            }
        }
        return new DistrictItem(district.getString("name"), district.getString("level"), sub);
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
