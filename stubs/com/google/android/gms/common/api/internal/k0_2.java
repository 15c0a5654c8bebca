// Stand-in for play-services-base (not served): a per-API connection of GoogleApiManager
// and the manager's handler.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

public class k0_2 {
    public Manager p;

    public static class Manager {
        public Handler m;
    }
}
