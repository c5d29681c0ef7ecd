// Stand-in for com.bytedance.sdk.openadsdk.AdSlot (ByteDance / Pangle ad SDK, not served).
// Stand-in: an ad request; the reward name and amount reach onRewardVerify.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    final String rewardName;
    final int rewardAmount;

    private AdSlot(Builder builder) {
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
    }

    public static class Builder {

        private String rewardName;
        private int rewardAmount;

        public Builder setCodeId(String codeId) {
            // The code id is dropped here; in Pangle it names the ad slot to fill.
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setImageAcceptedSize(int widthDp, int heightDp) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
