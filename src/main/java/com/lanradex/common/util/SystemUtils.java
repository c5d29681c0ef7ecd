/*
 * Reads facts about the running app from its ApplicationInfo and opens its notification settings;
 * every method is stateless and uses only the Context it is given.
 */
package com.lanradex.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * True for a debuggable build.
     */
    public static boolean isRunInDebug(Context context) {
        // FLAG_DEBUGGABLE reflects how the app was built, not whether a debugger is attached.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The value of an application meta-data entry of the manifest as text, "" when it is missing.
     */
    public static String getApplicationMetaValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data; any value type becomes text, so
            // an integer 5 is returned as "5".
            Object value = info.metaData == null ? null : info.metaData.get(name);
            if (value != null) {
                return String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("SystemUtils", "meta-data " + name + ": " + e.getMessage());
        }
        return "";
    }

    /**
     * Opens the system page of this app's notification settings.
     */
    public static void goNotificationSetting(Context context) {
        Intent intent;
        // From O there is a page for notifications alone, which takes the package in
        // EXTRA_APP_PACKAGE; older versions get the general app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            // An activity started from a non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
