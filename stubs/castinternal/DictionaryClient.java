// Stand-in for the Google Cast framework (not served; there is no Cast device here): the client of the Cast flags/dictionary service.
package castinternal;

public class DictionaryClient extends com.google.android.gms.common.internal.b {
}
