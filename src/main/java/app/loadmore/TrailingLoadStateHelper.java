package app.loadmore;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

public abstract class TrailingLoadStateHelper {
    /**
     * Returns true for every listener, including null.
     */
    public static boolean shouldShowTrailing(TrailingLoadStateAdapter.OnTrailingListener listener) {
        return true;
    }
}
