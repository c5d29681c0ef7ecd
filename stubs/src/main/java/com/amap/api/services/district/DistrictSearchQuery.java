// Stand-in for com.amap.api.services.district.DistrictSearchQuery (AMap search SDK). Stand-in:
// the keyword of a district search.
package com.amap.api.services.district;

public class DistrictSearchQuery {

    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
