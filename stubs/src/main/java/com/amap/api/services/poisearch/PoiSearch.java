// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK; its server can't be
// reached here). Stand-in: searches the places of the data file places.json by keyword (contained
// in the title or the address) within the query's city (all cities when it is empty), and answers
// on the main looper with AMapException.CODE_AMAP_SUCCESS; no match gives an empty list.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Map;

public class PoiSearch {

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = new PoiResult(search());
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        String city = cityName(query.city);
        ArrayList<PoiItem> found = new ArrayList<>();
        JSONObject pois = PlaceData.get().getJSONObject("pois");
        for (Map.Entry<String, Object> entry : pois.entrySet()) {
            if (!city.isEmpty() && !cityName(entry.getKey()).equals(city)) {
                continue;
            }
            JSONArray places = (JSONArray) entry.getValue();
            for (int i = 0; i < places.size(); i++) {
                JSONObject place = places.getJSONObject(i);
                String title = place.getString("title");
                String snippet = place.getString("snippet");
                if (title.contains(keyword) || snippet.contains(keyword)) {
                    found.add(new PoiItem(title, snippet,
                            new LatLonPoint(place.getDoubleValue("lat"), place.getDoubleValue("lng"))));
                }
            }
        }
        // pageNum counts from 1
        int from = Math.max(query.pageNum - 1, 0) * query.pageSize;
        int to = Math.min(from + query.pageSize, found.size());
        return from >= to ? new ArrayList<PoiItem>() : new ArrayList<>(found.subList(from, to));
    }

    /** "北京" and "北京市" name the same city. */
    private static String cityName(String city) {
        String name = city == null ? "" : city.trim();
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /** type: a category filter, not used by this stand-in's data. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
