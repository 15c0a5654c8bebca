/*
 * Runs SplashActivity against a local seeded ApiServer and chooses the API lines it tries through
 * the yqs.api.lines property. It covers line selection, stored config, channel reporting, the
 * failure dialog with retry and cancel, and the skip and ad taps. Started activities are read from
 * Robolectric's shadow application queue, and each read removes the intent it returns. tearDown
 * stops the server and clears both properties so that they do not leak into the next test.
 */
package com.movie.yqs

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.main.MainActivity
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.CustomerServiceActivity
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.NetConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.ServerState
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private var server: ApiServer? = null

    /**
     * Port 0 means any free port. The server is kept in a field so tearDown can stop it even when
     * an assertion fails.
     */
    private fun startServer(port: Int = 0) = ApiServer(port, ServerState.load(File("stubs/server/seed.json"))).start().also { server = it }

    /**
     * Binds a socket and closes it at once to obtain a port nothing listens on. That port serves
     * as a dead line, or as one to bring up later.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("yqs.api.lines")
        System.clearProperty("yqs.channel")
    }

    /**
     * Drains the started-activity queue and counts the MainActivity intents in it. The queue is
     * empty afterwards, so a later call counts only new starts.
     */
    private fun mainStarts(): Int {
        var count = 0
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: return count
            if (intent.component?.className == MainActivity::class.java.name) count++
        }
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly. It returns null
     * when there is none.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun lineCheckTakesTheLiveLineThenOpensTheMainScreen() {
        val live = startServer().url
        val dead = "http://127.0.0.1:${freePort()}/"
        // The dead line comes first, so the live one is chosen only after the dead one fails. The
        // assertions then expect the dead URL alone in AppConfig.domainList.
        System.setProperty("yqs.api.lines", "$dead,$live")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var opened = 0
        // Counts are accumulated across rounds because each mainStarts call empties the queue.
        waitFor(100) { opened += mainStarts(); opened > 0 }
        assertEquals(live, NetConfig.getBaseUrl())
        assertEquals(listOf(dead), AppConfig.domainList)
        assertEquals("http://127.0.0.1/service", AppConfig.customerServiceUrl)
        assertEquals("yqs_business", AppConfig.businessContact)
    }

    @Test
    fun otherChannelStartReportsTheChannelOnceTheDeviceIdIsStored() {
        System.setProperty("yqs.channel", "xiaomi")
        // the device's ANDROID_ID, which the host leaves unset (no OAID on this maker)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c0e7b214d68")
        val state = startServer().state
        System.setProperty("yqs.api.lines", server!!.url)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var main: Intent? = null
        // Takes one intent per round and stops on the MainActivity one, which is then used to
        // build the main screen.
        waitFor(100) { main = app.nextStartedActivity; main?.component?.className == MainActivity::class.java.name }
        assertEquals("5f3a9c0e7b214d68", UserManager.storage.decodeString("device_id"))
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        // The report is awaited only after MainActivity has started from the splash's intent. The
        // server's channel_reports list collects what arrives.
        waitFor(100) { state.list("channel_reports").size() > 0 }
        assertEquals("xiaomi", state.list("channel_reports").single().asJsonObject["channel_code"].asString)
    }

    @Test
    fun everyLineDownShowsTheFailureDialogAndRetryWorksOnceALineIsUp() {
        // This same port is later handed to startServer(port), which turns the dead line live for
        // the retry.
        val port = freePort()
        System.setProperty("yqs.api.lines", "http://127.0.0.1:$port/")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val root = splash.window.decorView
        waitFor(100) { findText(root, "初始化失败，请稍后10分钟重试") != null }
        assertEquals("线路检测失败，请稍后10分钟重试", splash.mBinding.tvStatus.text.toString())
        assertEquals(0, mainStarts())

        // A server comes up on the very port the splash failed on, and then the dialog's retry
        // button is tapped.
        startServer(port)
        findText(root, "重试")!!.performClick()
        var opened = 0
        waitFor(100) { opened += mainStarts(); opened > 0 }
    }

    @Test
    fun skipTapOpensTheMainScreenOnce() {
        System.setProperty("yqs.api.lines", startServer().url)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val skip = splash.mBinding.tvSkip
        waitFor(100) { skip.visibility == View.VISIBLE }
        // Even with a double tap and 10 s of looper clock afterwards, there must be exactly one
        // MainActivity start and the splash must be finishing.
        skip.performClick()
        skip.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals(1, mainStarts())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun tappingTheStartAdOpensItsLink() {
        System.setProperty("yqs.api.lines", startServer().url)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor(100) { splash.mBinding.tvSkip.visibility == View.VISIBLE }
        splash.mBinding.ivImage.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Skips started intents up to the first ACTION_VIEW one. first throws if there is none.
        val opened = generateSequence { app.nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("http://127.0.0.1/ad/1", opened.dataString)
    }

    @Test
    fun cancellingTheFailureDialogShowsTheServiceButton() {
        // The service URL is written straight into storage, since every line is down here and no
        // config can be fetched.
        UserManager.storage.encode("customer_service_url", "http://127.0.0.1/service")
        System.setProperty("yqs.api.lines", "http://127.0.0.1:${freePort()}/")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val root = splash.window.decorView
        waitFor(100) { findText(root, "取消") != null }
        findText(root, "取消")!!.performClick()
        assertEquals(View.VISIBLE, splash.mBinding.tvService.visibility)
        splash.mBinding.tvService.performClick()
        assertEquals(CustomerServiceActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
