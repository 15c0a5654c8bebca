package android.support.v4.view;

/**
 * Stand-in for the old support library's NestedScrollingChild (com.android.support; its resources clash with AndroidX's here), which
 * SmartRefreshLayout 2.1.0 is built against: AndroidX's NestedScrollingChild under the old name.
 */
public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
