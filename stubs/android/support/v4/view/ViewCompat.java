package android.support.v4.view;

/**
 * Stand-in for the old support library's ViewCompat (com.android.support; its resources clash with AndroidX's here), which
 * SmartRefreshLayout 2.1.0 is built against: AndroidX's ViewCompat under the old name.
 */
public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
