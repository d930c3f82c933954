package com.norvara.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.screens.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as a user would, with Robolectric as the Android host: MainActivity against the
 * content server named by -Dnorvara.content.url, then a screenshot of its window. Not part of the tests:
 * the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    /**
     * Runs as a test only so that Robolectric hosts the app; it checks nothing and ends after
     * writing the screenshot.
     */
    @Test
    fun start() {
        AppHost.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val homeNews = { activity.findViewById<android.view.View>(R.id.fragment_home_news)?.findViewById<RecyclerView>(R.id.recycler) }
        // Waits until the home news list has items, which means the content server has answered.
        idleUntil { (homeNews()?.adapter?.itemCount ?: 0) > 0 }
        repeat(20) {  // two seconds more for the images, which fade in on the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // idleFor advances only the looper's clock. The sleep gives work on other threads real
            // time, so 20 rounds are 2 s of looper time and about 1 s of wall time.
            Thread.sleep(50)
        }

        val window = activity.window.decorView
        // Sized to the decor view, which has its size once setup() has laid it out.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // Relative to the working directory of the run.
        val file = File("target/norvara-main-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of the main screen: $file")
    }
}
