/*
 * Tests the horoscope grid and the sign details screen. signDetails starts a local HoroscopeServer
 * that serves a chosen JSON file and points APIClient's base URL at it through BASE_URL_APPX_PLUS.
 * It then opens the details screen for one sign and waits until the date field fills, which marks
 * the answer as shown. The server and its data property are always released in finally, and
 * resetApp clears the base URL.
 */
package com.health.ayurveda

import android.content.Intent
import android.os.Bundle
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.health.ayurveda.mvvm.koin.ui.horoscope.HoroscopeFragment
import com.health.ayurveda.mvvm.koin.ui.horoscope.hcdetails.HoroscopeDetailsActivity
import horoscopeserver.HoroscopeServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class HoroscopeTest : AppTest() {
    @Test
    fun theGridShowsTwelveSignsAndATapOpensThatSign() {
        val home = home(HoroscopeFragment.newInstance(Bundle()))
        val grid = home.findViewById<GridView>(R.id.horoscopeGridView)
        // Tile 2 is Gemini, and the tile index is also the IMAGE_ID sent, as a string, when the
        // tile is tapped.
        assertEquals(12, grid.adapter.count)
        assertEquals("Gemini", text(grid.adapter.getView(2, null, grid), R.id.txtTitle))
        // Twelve distinct drawable resource ids show that no two tiles share an icon.
        assertEquals(12, (0 until 12).map { tile ->
            shadowOf(grid.adapter.getView(tile, null, grid).findViewById<ImageView>(R.id.ivTitle).drawable).createdFromResId }.toSet().size)
        // performItemClick with position 2 and id 2 acts as a tap on the Gemini tile.
        grid.performItemClick(grid.adapter.getView(2, null, grid), 2, 2)
        val intent = nextStarted(home)
        assertEquals(HoroscopeDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf("2", "Gemini", "मिथुन"), listOf("IMAGE_ID", "IMAGE_NAME", "TITILE_HINDI_NAME").map { intent.getStringExtra(it) })
    }

    /** The details screen for sign (image id, name, Hindi name) against the horoscope stand-in serving dataFile. */
    private fun signDetails(dataFile: String, sign: List<String> = listOf("2", "Gemini", "मिथुन"), check: (AppCompatActivity) -> Unit) {
        System.setProperty(HoroscopeServer.DATA_PROPERTY, dataFile)
        // Port 0 asks the system for any free port, and url gives the address to use.
        val server = HoroscopeServer.start(0)
        try {
            System.setProperty("BASE_URL_APPX_PLUS", HoroscopeServer.url(server))
            val details = launch(HoroscopeDetailsActivity::class.java,
                Intent().putExtra("IMAGE_ID", sign[0]).putExtra("IMAGE_NAME", sign[1]).putExtra("TITILE_HINDI_NAME", sign[2]))
            // The date text fills only after the response has been handled on the main looper, so
            // waiting on it covers the network round trip.
            waitFor { details.findViewById<TextView>(R.id.dateTxt).text.isNotEmpty() }
            assertEquals(sign[2], details.supportActionBar!!.title)
            check(details)
        } finally {
            server.stop(0)
            System.clearProperty(HoroscopeServer.DATA_PROPERTY)
        }
    }

    @Test
    fun detailsShowTheSignsTextAndTheDateFromTheServer() {
        signDetails("stubs/data/horoscope.json") { details ->
            assertEquals("A friend brings good news.", text(details.window.decorView, R.id.descriptionTxt))
            // The expected date is today's, formatted dd-MM-yyyy, after the Hindi label.
            assertEquals("दिनांक: " + SimpleDateFormat("dd-MM-yyyy").format(Date()), text(details.window.decorView, R.id.dateTxt))
            // The Hindi name appears in parentheses with a space on each side.
            assertEquals(" ( मिथुन ) ", text(details.window.decorView, R.id.typeTxt))
        }
    }

    @Test
    fun ariesShowsItsOwnImageAndBackLeaves() {
        // Aries is sign 0, and its Hindi name here ends in a space, which the title assertion must
        // match exactly.
        signDetails("stubs/data/horoscope.json", listOf("0", "Aries", "मेष ")) { details ->
            assertEquals(R.drawable.aries, shadowOf(details.findViewById<ImageView>(R.id.horoImage).background).createdFromResId)
            details.onBackPressed()
            assertTrue(details.isFinishing)
        }
    }

    @Test
    fun anEmptySignTextShowsTheNoDataMessage() {
        val data = File.createTempFile("horoscope", ".json")
        // A copy of the data file in which the text the Gemini test expects is replaced by an
        // empty string; the screen must then show the no-data message.
        data.writeText(File("stubs/data/horoscope.json").readText().replace("\"A friend brings good news.\"", "\"\""))
        signDetails(data.path) { details ->
            assertEquals(app.getString(R.string.no_data_found_message), text(details.window.decorView, R.id.descriptionTxt))
        }
    }
}
