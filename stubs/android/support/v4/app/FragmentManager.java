package android.support.v4.app;

/**
 * Stand-in for the old support library's FragmentManager (com.android.support; its resources clash with AndroidX's here), which
 * SmartRefreshLayout 2.1.0 is built against: AndroidX's FragmentManager under the old name.
 */
public abstract class FragmentManager extends androidx.fragment.app.FragmentManager {
}
