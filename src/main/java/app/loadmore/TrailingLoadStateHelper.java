package app.loadmore;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

public abstract class TrailingLoadStateHelper {
    /**
     * Returns true for every load state, including null.
     */
    public static boolean shouldShowTrailing(TrailingLoadStateAdapter.OnTrailingListener loadState) {
        return true;
    }
}
