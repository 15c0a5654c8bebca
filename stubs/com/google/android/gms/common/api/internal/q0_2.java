// Stand-in for play-services-base (not served): the connection callbacks of a composite GoogleApiClient.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface q0_2 {
    void g(Bundle connectionHint);

    void l(int cause, boolean closing);

    void o(ConnectionResult result);
}
