package android.support.v4.app;

/**
 * Stand-in for the old support library's FragmentActivity (com.android.support; its resources clash with AndroidX's here), which
 * SmartRefreshLayout 2.1.0 is built against: AndroidX's FragmentActivity under the old name.
 */
public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
    public FragmentManager getSupportFragmentManager() {
        throw new UnsupportedOperationException("only AndroidX activities exist here");
    }
}
