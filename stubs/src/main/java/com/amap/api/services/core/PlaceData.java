// Part of the stand-in for the AMap search SDK (com.amap.api.services), whose server can't be
// reached here. Stand-in helper: reads the data file places.json (stubs/data, on the class path)
// once; PoiSearch and DistrictSearch search it.
package com.amap.api.services.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class PlaceData {

    private static JSONObject data;

    private PlaceData() {
    }

    /** {"district": country -> provinces -> cities, "pois": {city: [{title, snippet, lat, lng}]}} */
    public static synchronized JSONObject get() {
        if (data == null) {
            try (InputStream in = PlaceData.class.getResourceAsStream("/places.json")) {
                if (in == null) {
                    throw new IllegalStateException("places.json is not on the class path");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                data = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }
}
