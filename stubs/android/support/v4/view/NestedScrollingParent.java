package android.support.v4.view;

/**
 * Stand-in for the old support library's NestedScrollingParent (com.android.support, not served),
 * which SmartRefreshLayout 2.1.0 is built against: the same interface as AndroidX's.
 */
public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
