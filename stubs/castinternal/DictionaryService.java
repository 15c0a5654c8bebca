// Stand-in for the Google Cast framework (not served; there is no Cast device here): the Cast flags/dictionary service proxy.
package castinternal;

public class DictionaryService extends com.google.android.gms.internal.cast.a_2 {
}
