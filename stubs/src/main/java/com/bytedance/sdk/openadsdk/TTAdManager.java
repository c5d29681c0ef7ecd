// Stand-in for com.bytedance.sdk.openadsdk.TTAdManager (ByteDance / Pangle ad SDK, not served).
// Stand-in.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    /** Asks for no permission in this stand-in. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
