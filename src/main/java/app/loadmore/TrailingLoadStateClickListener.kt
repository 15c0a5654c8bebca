/*
 * Click handler for a trailing load-state view that sets the adapter to Loading and then asks its
 * listener to load again.
 */
package app.loadmore

import android.view.View

import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class TrailingLoadStateClickListener(val adapter: TrailingLoadStateAdapter<*>, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // Position 0 calls onFailRetry and any other value calls onLoad; with a null listener,
        // only the state changes.
        when(position){
            0 -> {
                adapter.loadState = LoadState.Loading
                adapter.onTrailingListener?.onFailRetry()
            }
            else -> {
                adapter.loadState = LoadState.Loading
                adapter.onTrailingListener?.onLoad()
            }
        }
    }
}
