/*
 * Starts the horoscope server and puts its URL in the BASE_URL_APPX_PLUS system property before
 * anything launches. It then launches the activity the package manager resolves for a
 * MAIN/LAUNCHER intent, passing that intent. Finally it prints the screen's visible texts and
 * draws the decor view into a PNG.
 */
package com.health.ayurveda

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import horoscopeserver.HoroscopeServer
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its launcher would (not a test; run it with the README's start command): the
 * horoscope stand-in runs on this machine, the app opens its launcher activity, and the first
 * screen's texts are printed and its picture saved as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        val server = HoroscopeServer.start(0)
        System.setProperty("BASE_URL_APPX_PLUS", HoroscopeServer.url(server))
        try {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val name = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
            val screen = launch(Class.forName(name).asSubclass(android.app.Activity::class.java), launcher)
            val root = screen.window.decorView
            println("== ${screen.javaClass.simpleName} shows:")
            texts(root).forEach { println(it) }
            // The bitmap matches the decor view's size, which the w360dp-h640dp-xhdpi qualifiers
            // fix, and NATIVE graphics mode makes draw paint real pixels.
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== picture: target/start-screen.png")
        } finally {
            // The server is stopped in finally, so it shuts down even when the launch or the
            // drawing fails.
            server.stop(0)
        }
    }

    /** The texts of root's views that are on screen, top to bottom. */
    private fun texts(root: View): List<String> = when {
        // Views that are not shown or have no visible area are skipped along with their children.
        // Blank texts are dropped, and the rest follow child order, depth first.
        !root.isShown || !root.getGlobalVisibleRect(Rect()) -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
