// Stand-in for play-services-base (not served): TaskApiCall and its builder.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

public class TaskApiCall {
    public final RemoteCall call;
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    TaskApiCall(RemoteCall call, Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.call = call;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private RemoteCall call;
        private Feature[] features;
        private boolean autoResolveMissingFeatures = true;
        private int methodKey;

        public Builder run(RemoteCall call) {
            this.call = call;
            return this;
        }

        public Builder setFeatures(Feature... features) {
            this.features = features;
            return this;
        }

        public Builder setAutoResolveMissingFeatures(boolean autoResolveMissingFeatures) {
            this.autoResolveMissingFeatures = autoResolveMissingFeatures;
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        /**
         * Builds even when run() was never called, leaving call null; the play-services builder
         * throws IllegalArgumentException in that case.
         */
        public TaskApiCall build() {
            return new TaskApiCall(call, features, autoResolveMissingFeatures, methodKey);
        }
    }
}
