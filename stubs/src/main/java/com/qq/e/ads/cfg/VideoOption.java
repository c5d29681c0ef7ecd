// Stand-in for com.qq.e.ads.cfg.VideoOption (Tencent GDT ad SDK, not served). Stand-in: the
// placeholder ads play no real video, so the options change nothing.
package com.qq.e.ads.cfg;

public class VideoOption {

    private VideoOption() {
    }

    public static class Builder {

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
