// Stand-in for the Google Cast framework (not served; there is no Cast device here): the Cast device-controller service proxy.
package castinternal;

public class CastService extends com.google.android.gms.internal.cast.a_2 {
}
