// Stand-in for com.qq.e.comm.managers.GDTADManager (Tencent GDT ad SDK, not served). Stand-in:
// nothing to set up for the placeholder ads.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager instance = new GDTADManager();

    public static GDTADManager getInstance() {
        return instance;
    }

    public boolean initWith(Context context, String appId) {
        return true;
    }
}
