/*
 * Exercises the Gloading state views of BaseVDBActivity on SystemNoticeActivity and a small
 * subclass. Loading is shown and hidden directly, the empty and error states are pushed from the
 * view model, and the error view's retry reaches onGloadingRetry. It also checks that a Hilt
 * entry-point screen gets its view model from Hilt's factory. A state view counts as present when
 * it is a visible sibling of the bound layout inside android.R.id.content.
 */
package com.movie.yqs.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivitySystemNoticeBinding
import com.movie.yqs.my.finance.RechargeActivity
import com.movie.yqs.my.finance.RechargeViewModel
import com.movie.yqs.my.notice.SystemNoticeActivity
import com.movie.yqs.view.gloading.Gloading
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseVDBActivityTest {

    /**
     * True only when the holder reports this status and some visible child of the content frame,
     * other than the bound root, exists.
     */
    private fun visibleStateView(activity: BaseVDBActivity<*, *>, status: Int): Boolean {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        return activity.loadingHolder.curStatus == status &&
            (0 until content.childCount).map { content.getChildAt(it) }
                .any { it !== activity.mBinding.root && it.visibility == View.VISIBLE }
    }

    @Test
    fun loadingStateShowsOverTheScreenAndHides() {
        val activity = Robolectric.buildActivity(SystemNoticeActivity::class.java).setup().get()
        assertNotNull(activity.mBinding)
        activity.showStateLoading()
        assertTrue(visibleStateView(activity, Gloading.STATUS_LOADING))
        activity.hideStateProgress()
        assertTrue(!visibleStateView(activity, Gloading.STATUS_LOADING))
        // the view model's empty state reaches the screen through loadStatus
        activity.mViewModel.showEmpty()
        // The looper is idled so that any update queued on the main thread is applied before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(visibleStateView(activity, Gloading.STATUS_EMPTY_DATA))
    }

    /**
     * A screen on the system-notice layout with no setup or observers. It only counts calls to
     * onGloadingRetry.
     */
    class RetryActivity : BaseVDBActivity<BaseViewModel, ActivitySystemNoticeBinding>() {
        var retries = 0
        override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_system_notice)
        override fun init() {}
        override fun startObserve() {}
        override fun onGloadingRetry() {
            retries++
        }
    }

    @Test
    fun errorViewRetryCallsOnGoadingRetry() {
        val activity = Robolectric.buildActivity(RetryActivity::class.java).setup().get()
        activity.mViewModel.showError()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping tv_retry after the error state is shown must call onGloadingRetry exactly once.
        activity.findViewById<View>(R.id.tv_retry)!!.performClick()
        assertEquals(1, activity.retries)
    }

    @Test
    fun entryPointScreenGetsItsViewModelFromTheHiltComponent() {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        assertTrue(activity.mViewModel is RechargeViewModel)
        // only Hilt's factory ties the view model to the ViewModelC component's lifecycle
        val closeables = androidx.lifecycle.ViewModel::class.java.getDeclaredField("mCloseables")
            .apply { isAccessible = true }.get(activity.mViewModel) as Set<*>
        // mCloseables is private in androidx ViewModel, so it is read by reflection. A set of
        // exactly one entry is what the test expects from Hilt's factory.
        assertEquals(1, closeables.size)
    }
}
