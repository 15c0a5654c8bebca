/*
 * Checks that the about screen fills its email and website from the server's config, and that the
 * settings screen's about row opens it.
 */
package com.movie.yqs.my.setting

import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    private val server = TestServer()

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheOfficialEmailAndSiteFromTheServer() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // The config arrives after setup, so the email field is polled until it is filled.
        waitFor { activity.mBinding.tvEmail.text.isNotEmpty() }
        assertEquals("service@example.com", activity.mBinding.tvEmail.text.toString())
        assertEquals("http://127.0.0.1/", activity.mBinding.tvWebsite.text.toString())
    }

    @Test
    fun settingsAboutUsRowOpensAboutUs() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.mBinding.clAboutUs.performClick()
        // The started intent is read from the settings activity's shadow and compared by component
        // class name.
        assertEquals(AboutUsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
