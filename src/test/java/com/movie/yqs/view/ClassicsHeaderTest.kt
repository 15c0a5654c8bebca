/*
 * Inflates the star-column layout in a bare AppCompatActivity and drives its SmartRefreshLayout
 * through one refresh. While refreshing, the ClassicsHeader must show its Lottie view and hide its
 * status text; finishing reverses both and sets a completion text. Each step is followed by
 * running the main looper, where the layout's state changes and animations are queued.
 */
package com.movie.yqs.view

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.movie.yqs.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClassicsHeaderTest {

    @Test
    fun refreshShowsTheAnimationAndFinishingHidesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(R.layout.fragment_star_column)
        val layout = activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // Fails with a ClassCastException if the layout's header is not a ClassicsHeader.
        val header = layout.refreshHeader as ClassicsHeader
        // Lets inflation and the first layout pass run before the refresh starts.
        shadowOf(Looper.getMainLooper()).idle()

        layout.autoRefresh()
        // Two seconds of looper time let the pull-down animation reach the refreshing state before
        // it is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(RefreshState.Refreshing, layout.state)
        assertEquals(View.VISIBLE, header.binding.lottieView.visibility)
        assertEquals(View.GONE, header.binding.tvStatus.visibility)
        // the pull passed through the release state on its way
        assertEquals("可以加载", header.binding.tvStatus.text)

        layout.finishRefresh()
        // Again two seconds, so the finish animation can return the layout to None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(RefreshState.None, layout.state)
        assertEquals(View.GONE, header.binding.lottieView.visibility)
        assertEquals("刷新完成", header.binding.tvStatus.text)
    }
}
