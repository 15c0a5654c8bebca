// Stand-in for play-services-base (not served): GoogleApiClient's implementation.
package com.google.android.gms.common.api.internal;

public class c0_2 {
    public s0_2 d_3;
}
