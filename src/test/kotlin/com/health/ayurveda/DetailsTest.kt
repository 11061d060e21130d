/*
 * Drives DetailsActivity from the extras title, description and video_url. It checks what the
 * screen shows, the YouTube launch, the share chooser and the back behavior. The description extra
 * holds a literal backslash-n, written \\n in Kotlin. The screen must show it as a real line
 * break, while the shared text keeps it unchanged.
 */
package com.health.ayurveda

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.health.ayurveda.mvvm.koin.ui.details.DetailsActivity
import com.health.ayurveda.mvvm.koin.ui.youtube.YouTubeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DetailsTest : AppTest() {
    /**
     * video_url may be null, which builds a tip that has no video.
     */
    private fun details(video: String?): DetailsActivity = launch(DetailsActivity::class.java,
        Intent().putExtra("title", "Tulsi").putExtra("description", "Line one\\nLine two").putExtra("video_url", video))

    @Test
    fun detailsShowTheTipAndItsVideo() {
        val details = details("abc123")
        assertEquals("Tulsi", details.supportActionBar!!.title)
        assertEquals("Tulsi", details.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals("Line one\nLine two", details.findViewById<TextView>(R.id.txtDescDetails).text.toString())
        val video = details.findViewById<Button>(R.id.btnYouTubeVideo)
        assertEquals(View.VISIBLE, video.visibility)
        // The click must start YouTubeActivity and pass on the same video_url value.
        video.performClick()
        val intent = nextStarted(details)
        assertEquals(YouTubeActivity::class.java.name, intent.component!!.className)
        assertEquals("abc123", intent.getStringExtra("video_url"))
    }

    @Test
    fun withoutAVideoTheButtonStaysHidden() {
        assertEquals(View.GONE, details(null).findViewById<Button>(R.id.btnYouTubeVideo).visibility)
    }

    @Test
    fun shareBuildsTheChooserText() {
        val details = details(null)
        // clickMenuItem fires the share_story options item as if it were tapped in the action bar.
        shadowOf(details).clickMenuItem(R.id.share_story)
        val chooser = nextStarted(details)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT. Its text starts with the raw
        // description, and it also holds the share_app string and the app's Play Store link.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.trimStart().startsWith("Line one\\nLine two\n"))
        assertTrue(text, text.contains(app.getString(R.string.share_app) + "\n"))
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.health.ayurveda"))
    }

    @Test
    fun backRequestsAnInterstitialThatNeverShowsAndFinishes() {
        val details = details(null)
        // Back must finish the activity even though no interstitial appears under test, and
        // mInterstitialAd stays null.
        details.onBackPressed()
        idle()
        assertTrue(details.isFinishing)
        assertNull(details.mInterstitialAd)
    }
}
