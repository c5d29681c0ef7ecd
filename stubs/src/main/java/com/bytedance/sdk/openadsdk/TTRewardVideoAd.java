// Stand-in for com.bytedance.sdk.openadsdk.TTRewardVideoAd (ByteDance / Pangle ad SDK, not
// served). Stand-in: the "video" is the placeholder ad in a dialog. Shown: onAdShow; a tap:
// onAdVideoBarClick; after a short play: onVideoComplete and onRewardVerify(true, ...), then the
// dialog closes: onAdClose. Backing out before the end gives onAdClose alone.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    private final AdSlot adSlot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** No download happens in this stand-in. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        PlaceholderAd.showVideo(activity, new PlaceholderAd.Listener() {
            @Override
            public void onShow() {
                l.onAdShow();
            }

            @Override
            public void onClick() {
                l.onAdVideoBarClick();
            }

            @Override
            public void onPlayed() {
                l.onVideoComplete();
                l.onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName, 0, null);
            }

            @Override
            public void onClose() {
                l.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
