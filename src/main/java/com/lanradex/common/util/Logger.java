/*
 * Gates android.util.Log on a bit mask of levels that can be changed at run time; only debug and
 * error calls exist.
 */
package com.lanradex.common.util;

import android.util.Log;

/**
 * android.util.Log behind a mask of the levels that are printed: bit (priority - 2), so 1 is
 * VERBOSE, 2 DEBUG, 4 INFO, 8 WARN, 16 ERROR and 32 ASSERT. Errors only until setPrintLevel.
 */
public final class Logger {

    /**
     * Log.ERROR is 6 and Log.ASSERT 7, so this is 16 | 32 = 48.
     */
    private static volatile int printLevel = (1 << (Log.ERROR - 2)) | (1 << (Log.ASSERT - 2));

    private Logger() {
    }

    public static void setPrintLevel(int level) {
        printLevel = level;
    }

    public static void d(String tag, String msg) {
        if (isPrinted(Log.DEBUG)) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isPrinted(Log.ERROR)) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    private static boolean isPrinted(int priority) {
        // DEBUG is 3, so it needs bit 1 << 1 = 2, which the default 48 lacks.
        return (printLevel & (1 << (priority - 2))) != 0;
    }
}
