// Stand-in for the Google Cast framework (not served; there is no Cast device here): a seek-bar UI controller.
package com.google.android.gms.internal.cast;

public class g0_2 {
    public boolean b;

    public void e() {
    }
}
