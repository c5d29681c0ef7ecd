// Stand-in for com.bytedance.sdk.openadsdk.TTAdConstant (ByteDance / Pangle ad SDK, not served).
// Stand-in: the constants the app passes.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public static final int VERTICAL = 1;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
