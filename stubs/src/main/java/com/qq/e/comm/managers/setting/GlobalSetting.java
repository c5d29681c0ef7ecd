// Stand-in for com.qq.e.comm.managers.setting.GlobalSetting (Tencent GDT ad SDK, not served).
// Stand-in: the channel is only reported to the ad service, which is absent here.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    public static void setChannel(int channel) {
    }
}
