// Stand-in for the Google Cast framework (not served; there is no Cast device here): the base of its binder service proxies.
// No Cast service is bound: a transaction has no receiver and its parcel is recycled.
package com.google.android.gms.internal.cast;

import android.os.Parcel;

public class a_2 {
    public Parcel u() {
        return Parcel.obtain();
    }

    public void x(Parcel data, int code) {
        data.recycle();
    }
}
