/*
 * Checks the two player screens with their launch extras. YouTubeActivity titles its toolbar and
 * loads the video once its embedded player reports ready, and ViewPdfActivity shows the given
 * file. The YouTube player reaches the activity as a recording proxy, handed to the listeners of
 * the WebViewYouTubePlayer found in the view tree.
 */
package com.health.ayurveda

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.github.barteksc.pdfviewer.PDFView
import com.health.ayurveda.mvvm.koin.ui.ebooks.showpdf.ViewPdfActivity
import com.health.ayurveda.mvvm.koin.ui.youtube.YouTubeActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.lang.reflect.Proxy

class PlayersTest : AppTest() {
    /**
     * Searches the view tree depth first and returns the first WebViewYouTubePlayer, or null when
     * there is none.
     */
    private fun find(view: View): WebViewYouTubePlayer? = when (view) {
        is WebViewYouTubePlayer -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun youTubeTitlesItsToolbarAndPlaysTheVideoOnceThePlayerIsReady() {
        val screen = launch(YouTubeActivity::class.java, Intent().putExtra("title", "Anulom Vilom").putExtra("video_url", "pranayama01"))
        assertEquals("Anulom Vilom", screen.supportActionBar!!.title)
        val played = mutableListOf<String>()
        // The proxy records the id passed to loadVideo, returns false from Boolean methods and
        // returns null from all others.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YouTubePlayer::class.java)) { _, method, args ->
            if (method.name == "loadVideo") played.add(args[0] as String)
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as YouTubePlayer
        // Calling onReady with the proxy on each registered listener triggers the load, so played
        // must list the video id exactly once.
        find(screen.window.decorView)!!.getListeners().forEach { it.onReady(player) }
        assertEquals(listOf("pranayama01"), played)
        screen.onBackPressed()
        idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun thePdfViewerShowsTheBookFile() {
        val book = File("stubs/data/storage/health/daily-health.pdf").absoluteFile
        val screen = launch(ViewPdfActivity::class.java,
            Intent().putExtra("STORY_TITLE", "Daily Health").putExtra("STORY_DESCRIPTION", book.path))
        assertEquals("Daily Health", screen.supportActionBar!!.title)
        val pdf = screen.findViewById<PDFView>(R.id.showPdfPDFView)
        assertEquals(book, pdf.file)
        assertEquals(2, pdf.pageCount)
    }
}
