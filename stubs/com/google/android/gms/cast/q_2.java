// Stand-in for the Google Cast framework (not served; there is no Cast device here): the Cast client whose listener binder
// registers with the device controller.
package com.google.android.gms.cast;

import android.os.IBinder;

public class q_2 {
    public IBinder j;
}
