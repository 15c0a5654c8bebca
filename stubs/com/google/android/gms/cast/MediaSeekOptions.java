// Stand-in for the Google Cast framework (not served; there is no Cast device here): MediaSeekOptions.
package com.google.android.gms.cast;

/**
 * Holds no resume state or custom data, unlike the Cast SDK's MediaSeekOptions.
 */
public class MediaSeekOptions {
    public final long position;
    public final boolean isSeekToInfinite;

    MediaSeekOptions(long position, boolean isSeekToInfinite) {
        this.position = position;
        this.isSeekToInfinite = isSeekToInfinite;
    }

    public static class Builder {
        private long position;
        private boolean isSeekToInfinite;

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public Builder setIsSeekToInfinite(boolean isSeekToInfinite) {
            this.isSeekToInfinite = isSeekToInfinite;
            return this;
        }

        public MediaSeekOptions build() {
            return new MediaSeekOptions(position, isSeekToInfinite);
        }
    }
}
