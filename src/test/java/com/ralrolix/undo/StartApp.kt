/*
 * Runs as a single test that starts BackendStub, launches MainActivity from the launcher intent
 * and polls up to ten seconds for a fragment in the container, then idles half a second more. It
 * draws the decor view into a bitmap with native graphics at the configured 360x640 dp xhdpi size,
 * saves it as a PNG and prints the backend address, the screen class and the picture path. The
 * finally block stops Koin and the stub even when a step throws.
 */
package com.ralrolix.undo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import be.undo.app.R
import com.ralrolix.undo.ui.activity.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub

/**
 * Starts the app in Robolectric from its launcher intent, with the backend stand-in running and
 * the base-URL setting pointed at it; prints the screen it shows and writes it to
 * target/start/start.png. Run with
 * `mvn -q -B test -pl app -am -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val backend = BackendStub.start(0)
        System.setProperty("api.base.url", backend.baseUrl())
        try {
            val context = RuntimeEnvironment.getApplication()
            val launch: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

            var screen: Fragment? = null
            // Unlike AppStart.waitUntil, running out of time is not a failure: the picture is
            // still taken and the screen is printed as none.
            val deadline = System.currentTimeMillis() + 10_000
            while (screen == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                screen = activity.supportFragmentManager.findFragmentById(R.id.container)
            }
            // The extra half second lets work posted after the screen appeared run before drawing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

            val decor = activity.window.decorView
            // xhdpi has density 2, so a 360 by 640 dp screen gives a bitmap of about 720 by 1280
            // pixels.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val png = File("target/start/start.png").absoluteFile
            // mkdirs creates target/start when missing and does nothing when it exists.
            png.parentFile.mkdirs()
            // use closes the stream after compress; PNG is lossless, so the quality of 100 has no
            // effect.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

            println("Backend stand-in: ${backend.baseUrl()}")
            println("Screen shown: ${screen?.javaClass?.name ?: "none"}")
            println("Picture: $png (${bitmap.width}x${bitmap.height})")
        } finally {
            stopKoin()
            backend.stop()
        }
    }
}
