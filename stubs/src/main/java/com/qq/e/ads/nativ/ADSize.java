// Stand-in for com.qq.e.ads.nativ.ADSize (Tencent GDT ad SDK, not served). Stand-in: an ad's size
// in dp; -1 is the full width, -2 a height that fits the ad.
package com.qq.e.ads.nativ;

public class ADSize {

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
