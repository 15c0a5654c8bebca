// Stand-in for play-services-base (not served): RemoteCall, a call run against a connected client.
package com.google.android.gms.common.api.internal;

public interface RemoteCall<A, R> {
    void accept(A client, R source) throws android.os.RemoteException;
}
