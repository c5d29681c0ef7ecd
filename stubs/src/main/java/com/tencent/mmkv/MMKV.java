// Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV key-value store), whose native library does
// not load on the JVM. Stand-in: only the members the app calls, kept in the SharedPreferences
// file "mmkv_default" so values survive a restart of the app.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns nothing here, unlike MMKV, whose initialize returns the root directory it stores its
     * files in.
     */
    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultInstance = null;
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize(context) has not been called");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /** Numbers are read whatever width they were written with, as MMKV does. */
    private Number number(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof Number ? (Number) value : null;
    }

    public int decodeInt(String key) {
        Number value = number(key);
        return value == null ? 0 : value.intValue();
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Number value = number(key);
        return value == null ? defaultValue : value.longValue();
    }

    public boolean decodeBool(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public String decodeString(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * Returns nothing here, unlike MMKV, whose encode methods return whether the write succeeded.
     */
    public void encode(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public void encode(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public void encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    /** A null value removes the key. */
    public void encode(String key, String value) {
        if (value == null) {
            remove(key);
        } else {
            prefs.edit().putString(key, value).commit();
        }
    }

    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }
}
