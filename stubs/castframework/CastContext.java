// Stand-in for the Google Cast framework (not served; there is no Cast device here): CastContext and the collaborators it holds.
package castframework;

import android.content.Context;

import castinternal.CastApiClient;

public class CastContext {
    public Context context;
    public CastApiClient apiClient;
    public CastOptions options;
    public com.google.android.gms.internal.cast.t_2 router;
    public com.google.android.gms.internal.cast.d castModule;
}
