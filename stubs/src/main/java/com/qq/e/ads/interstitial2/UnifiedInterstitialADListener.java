// Stand-in for com.qq.e.ads.interstitial2.UnifiedInterstitialADListener (Tencent GDT ad SDK, not
// served). Stand-in.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onVideoCached();
}
