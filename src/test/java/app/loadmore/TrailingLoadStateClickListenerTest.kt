/*
 * Builds a QuickAdapterHelper whose trailing load-state footer reports retries to a counting
 * listener, then puts the footer in the Error state. A click through
 * TrailingLoadStateClickListener must call onFailRetry exactly once and leave the trailing state
 * as Loading. Robolectric supplies the Android classes that the adapter and its TextView rows
 * need.
 */
package app.loadmore

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrailingLoadStateClickListenerTest {

    /**
     * A minimal main adapter that shows each string in a bare TextView. The helper builder needs a
     * main adapter to wrap.
     */
    class TextAdapter : BaseQuickAdapter<String, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: String?) {
            (holder.itemView as TextView).text = item
        }
    }

    @Test
    fun footerRetriesFailedPage() {
        var retries = 0
        val helper = QuickAdapterHelper.Builder(TextAdapter())
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {}
                override fun onFailRetry() { retries++ }
            })
            .build()
        helper.trailingLoadState = LoadState.Error(RuntimeException("page 2 failed"))

        // The clicked view is passed as null here, so the assertions rest only on the adapter the
        // listener was built with.
        TrailingLoadStateClickListener(helper.trailingLoadStateAdapter!!, 0).onClick(null)

        assertEquals(1, retries)
        assertEquals(LoadState.Loading, helper.trailingLoadState)
    }
}
