// Stand-in for the Google Cast framework (not served; there is no Cast device here): a CastContext collaborator.
package com.google.android.gms.internal.cast;

public class d {
}
