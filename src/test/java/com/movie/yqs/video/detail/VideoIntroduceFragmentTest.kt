/*
 * Hosts VideoIntroduceFragment in HiltHostActivity and opens video 1 through the activity's
 * VideoPlayViewModel. That call is what fills the fragment's name, director and actor labels.
 * Tapping the first actor label must open VideoPeopleSearchDialog. The dialog's title comes from
 * R.string.video_people_works with that actor's name, and its list loads that person's works.
 */
package com.movie.yqs.video.detail

import android.os.Looper
import android.widget.TextView
import com.movie.yqs.HiltHostActivity
import androidx.lifecycle.ViewModelProvider
import com.movie.yqs.R
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.databinding.DialogVideoPeopleSearchBinding
import com.movie.yqs.databinding.FragmentVideoIntroduceBinding
import com.movie.yqs.home.adapter.ItemLinerVideoAdapter
import com.movie.yqs.video.detail.dialog.VideoPeopleSearchDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoIntroduceFragmentTest {

    private val server = TestServer()

    @After
    fun stop() = server.stop()

    @Test
    fun introductionShowsTheVideoAndAPersonTapListsThatPersonsWorks() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val fragment = VideoIntroduceFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ViewModelProvider(activity)[VideoPlayViewModel::class.java].openVideo(1, -1, 0)
        val binding = fragment.mBinding as FragmentVideoIntroduceBinding
        // Actor labels appearing is the sign that the opened video has reached the fragment.
        waitFor { binding.actorLabels.childCount > 0 }
        assertEquals("山河故人", binding.tvVideoName.text.toString())
        assertEquals("@贾樟柯", (binding.directorLabels.getChildAt(0) as TextView).text.toString())

        binding.actorLabels.getChildAt(0).performClick()
        // The dialog is added by a fragment transaction that is not run at once; idling the main
        // looper runs it so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("VideoPeopleSearchDialog") as VideoPeopleSearchDialog
        val title = (dialog.mBinding as DialogVideoPeopleSearchBinding).tvTitle.text.toString()
        // The expected title is built from the same string resource, so the check does not depend
        // on the resource's wording.
        assertEquals(activity.getString(R.string.video_people_works, "赵涛"), title)
        val works = (dialog.mBinding as DialogVideoPeopleSearchBinding).rvVideoList.adapter as ItemLinerVideoAdapter
        waitFor { works.items.isNotEmpty() }
        assertEquals(listOf("山河故人"), works.items.map { it.title })
    }
}
