// Stand-in for the Google Cast framework (not served; there is no Cast device here): the media-router helper of CastContext.
package com.google.android.gms.internal.cast;

public class t_2 {
}
