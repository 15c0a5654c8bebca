// Stand-in for play-services-base (not served): the connected part of a GoogleApiClient.
package com.google.android.gms.common.api.internal;

public interface s0_2 {
    boolean b();
}
