// Stand-in for the Google Cast framework (not served; there is no Cast device here): the Cast client that hands out its service.
package castinternal;

public class CastServiceClient extends com.google.android.gms.common.internal.b {
}
