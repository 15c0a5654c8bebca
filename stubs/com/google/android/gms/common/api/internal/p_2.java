// Stand-in for play-services-base (not served): the composite GoogleApiClient whose
// connection results are collected under lock o.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class p_2 {
    public final Lock o = new ReentrantLock();
    public ConnectionResult m;
    public boolean n;
    public ConnectionCallbacks c;

    public interface ConnectionCallbacks {
        void onConnectionSuspended(int cause);
    }

    public static void i(p_2 client) {
    }

    public static void h(p_2 client, int cause, boolean closing) {
    }
}
