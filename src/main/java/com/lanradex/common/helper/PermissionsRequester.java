/*
 * Runs one permission request at a time for an activity. checkAndRequest stores the whole list and
 * asks the system only for the permissions not yet granted. Every path then ends in notifyResult,
 * which checks the stored list against the current grants and hands the callback the granted part.
 * If a denied permission can no longer be asked for, the app's settings page opens instead, and
 * onActivityResult reports when the user returns. Nothing is reported while no callback is set.
 */
package com.lanradex.common.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of an activity, which forwards its
 * onRequestPermissionsResult and onActivityResult here. The callback gets the permissions of the
 * last request that are granted. A permission that the system no longer asks for is offered in
 * the app's settings page, and the result is reported when the user comes back.
 */
public class PermissionsRequester {

    public interface Callback {
        void onRequestResult(List<String> grantedPermissions);
    }

    /**
     * The forwarded results are told apart only by these codes, so they must not clash with codes
     * the activity uses itself.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 0x5E01;

    private static final int REQUEST_CODE_SETTINGS = 0x5E02;

    private final Activity activity;

    private Callback callback;

    private List<String> requested = new ArrayList<>();

    public PermissionsRequester(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean hasPermissions(List<String> permissions) {
        return getDenied(permissions).isEmpty();
    }

    /**
     * Reports at once when all are granted, else asks the system for the missing ones.
     */
    public void checkAndRequest(List<String> permissions) {
        // A copy, so later changes to the caller's list do not change what is reported; it
        // replaces any earlier request.
        requested = new ArrayList<>(permissions);
        List<String> denied = getDenied(permissions);
        if (denied.isEmpty()) {
            notifyResult();
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]),
                    REQUEST_CODE_PERMISSIONS);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return;
        }
        // Bounded by both arrays, so empty arrays, as for a cancelled request, go straight to
        // notifyResult.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            // Denied with no rationale to show means the system will not ask again, so only the
            // settings page can grant it; one such permission is enough to go there.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                return;
            }
        }
        notifyResult();
    }

    public void onActivityResult(int requestCode) {
        if (requestCode == REQUEST_CODE_SETTINGS) {
            notifyResult();
        }
    }

    private List<String> getDenied(List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void notifyResult() {
        if (callback == null) {
            return;
        }
        // Keeps the request's order: requesting [CAMERA, RECORD_AUDIO] with only CAMERA granted
        // gives [CAMERA].
        List<String> granted = new ArrayList<>(requested);
        granted.removeAll(getDenied(requested));
        callback.onRequestResult(granted);
    }
}
