// Stand-in for the Google Cast framework (not served; there is no Cast device here): the Cast feature-usage names.
package com.google.android.gms.internal.cast;

public enum v1 {
    CAST_CONTEXT
}
