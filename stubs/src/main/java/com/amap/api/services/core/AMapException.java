// Stand-in for com.amap.api.services.core.AMapException (AMap search SDK). Stand-in: only the
// success code that the search listeners receive.
package com.amap.api.services.core;

public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
