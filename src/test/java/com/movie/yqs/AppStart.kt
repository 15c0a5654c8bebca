/*
 * Drives the real start-up path under Robolectric with native graphics so that drawing produces
 * actual pixels. It starts a local ApiServer, builds SplashActivity, waits for the intent that
 * opens MainActivity, and then builds MainActivity from that intent. Looper idling is interleaved
 * with short real sleeps because server replies arrive from other threads. At the end the server
 * is stopped on both the success path and the early-return path.
 */
package com.movie.yqs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.movie.yqs.main.MainActivity
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import server.ServerState
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): the server replacement, then SplashActivity until the main screen
 * shows; prints the screen's texts and saves a screenshot. Runs only with -Dyqs.start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    /**
     * Polls until the predicate holds, for at most the given number of rounds. Each round moves
     * the main looper clock 100 ms and sleeps 10 ms of real time, so the default of 600 rounds
     * covers about 60 s of looper time.
     */
    private fun runLooper(times: Int = 600, until: () -> Boolean) {
        repeat(times) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * Collects the non-blank texts of shown views, depth first. A view that is not shown stops the
     * walk, so its whole subtree is skipped.
     */
    private fun texts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) (0 until view.childCount).forEach { texts(view.getChildAt(it), out) }
    }

    @Test
    fun start() {
        // Without -Dyqs.start this is skipped as an assumption failure rather than failing the
        // run.
        assumeTrue(System.getProperty("yqs.start") != null)
        // Port 0, used unless yqs.server.port is set, lets the OS choose a free port, and
        // server.url then carries the chosen port.
        val server = ApiServer(System.getProperty("yqs.server.port", "0").toInt(), ServerState.load(File("stubs/server/seed.json"))).start()
        // An explicitly set yqs.api.lines wins. Otherwise the app is pointed at the local server
        // alone.
        System.setProperty("yqs.api.lines", System.getProperty("yqs.api.lines") ?: server.url)
        println("API server on ${server.url}, lines: ${System.getProperty("yqs.api.lines")}")

        // a device has an ANDROID_ID (the device-id step falls back on it); the host leaves it unset
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f3a9c0e7b214d68")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        runLooper {
            // Every round drains the queue of started intents. That way the MainActivity intent is
            // found even if other starts were queued before it.
            intent = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
            intent != null
        }
        // If the splash never opened the main screen within about 60 s, its status text is printed
        // and the run ends without failing.
        if (intent == null) {
            println("Splash: " + splash.mBinding.tvStatus.text)
            server.stop()
            return
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // the main screen's own requests
        runLooper(50) { false }
        val root = main.window.decorView
        val out = ArrayList<String>()
        texts(root, out)
        println("Main screen texts:")
        out.forEach { println("  $it") }
        // coerceAtLeast(1) is needed because createBitmap rejects a zero width or height, which
        // happens if the decor view was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("yqs.screenshot", "target/main-screen.png"))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
        server.stop()
    }
}
