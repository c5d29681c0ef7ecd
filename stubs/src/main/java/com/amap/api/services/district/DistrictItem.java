// Stand-in for com.amap.api.services.district.DistrictItem (AMap search SDK). Stand-in: one
// district (level "country", "province" or "city") with the districts under it.
package com.amap.api.services.district;

import java.util.List;

public class DistrictItem {

    private final String name;
    private final String level;
    private final List<DistrictItem> subDistrict;

    public DistrictItem(String name, String level, List<DistrictItem> subDistrict) {
        this.name = name;
        this.level = level;
        this.subDistrict = subDistrict;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public List<DistrictItem> getSubDistrict() {
        return subDistrict;
    }
}
