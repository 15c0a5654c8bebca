package android.support.v4.view;

/**
 * Stand-in for the old support library's ScrollingView (com.android.support; its resources clash with AndroidX's here), which
 * SmartRefreshLayout 2.1.0 is built against: AndroidX's ScrollingView under the old name.
 */
public interface ScrollingView extends androidx.core.view.ScrollingView {
}
