// Stand-in for the Google Cast framework (not served; there is no Cast device here): the Cast feature constants.
package com.google.android.gms.cast;

import com.google.android.gms.common.Feature;

public class g_2 {
    public static final Feature c = new Feature("cast_dictionary", 1L);
}
