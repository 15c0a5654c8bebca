// Stand-in for the Google Cast framework (not served; there is no Cast device here): its parcel helper that writes a binder.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.Parcel;

public final class w_2 {
    public static void d(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
