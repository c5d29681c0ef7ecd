/*
 * Guesses the vendor ROM by comparing Build.MANUFACTURER and Build.BRAND with small lists of
 * names, ignoring case.
 */
package com.lanradex.common.util;

import android.os.Build;

/**
 * Tells the vendor ROM apart by the device's manufacturer and brand.
 */
public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    public static boolean isVivoOS() {
        return is("vivo");
    }

    public static boolean isMIUI() {
        return is("xiaomi", "redmi");
    }

    public static boolean isEMUI() {
        return is("huawei", "honor");
    }

    public static boolean isOppoOS() {
        return is("oppo", "realme", "oneplus");
    }

    private static boolean is(String... names) {
        for (String name : names) {
            // Either field may match, so a device whose brand alone is listed still counts; a null
            // field just fails to match.
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }
}
