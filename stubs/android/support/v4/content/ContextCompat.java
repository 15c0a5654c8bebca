package android.support.v4.content;

/**
 * Stand-in for the old support library's ContextCompat (com.android.support; its resources clash with AndroidX's here), which
 * SmartRefreshLayout 2.1.0 is built against: AndroidX's ContextCompat under the old name.
 */
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
