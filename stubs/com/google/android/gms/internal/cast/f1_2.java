// Stand-in for the Google Cast framework (not served; there is no Cast device here): the Cast analytics logger.
package com.google.android.gms.internal.cast;

import android.content.Context;

import castframework.CastOptions;
import castinternal.CastApiClient;

public class f1_2 {
    public static boolean j;

    public long e;
    public Object g;
    public int h;

    public f1_2(Context context, CastApiClient apiClient, CastOptions options, t_2 router, d castModule) {
    }
}
