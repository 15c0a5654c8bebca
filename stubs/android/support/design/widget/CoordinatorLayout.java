package android.support.design.widget;

/**
 * Stand-in for the old support library's CoordinatorLayout (com.android.support; its resources clash with AndroidX's here), which
 * SmartRefreshLayout 2.1.0 is built against: AndroidX's CoordinatorLayout under the old name.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
