// Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk (ByteDance / Pangle ad SDK, not served).
// Stand-in: nothing to set up for the placeholder ads; getAdManager gives the one ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();

    /**
     * Empty here; Pangle's init configures the SDK.
     */
    public static void init(Context context, TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
