/*
 * Covers the intro slider's three exits to HomeActivity and the intro_slider_bool preference. Done
 * on the last slide stores Done, while skip and get started leave the preference empty. A stored
 * value sends the screen straight home. flag reads the preference with an empty default, so an
 * unset value reads as empty.
 */
package com.health.ayurveda

import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.health.ayurveda.activity.IntroSplashScreenActivity
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IntroTest : AppTest() {
    private fun flag() = SharedPreferencesUtil.getPreferences(app, "intro_slider_bool", "")

    @Test
    fun doneOnTheLastSlideSavesTheFlagAndOpensHome() {
        val intro = launch(IntroSplashScreenActivity::class.java)
        val pager = intro.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.count)
        // Two taps on next move from slide 0 to slide 2, the last of the three.
        intro.findViewById<Button>(R.id.next).performClick()
        intro.findViewById<Button>(R.id.next).performClick()
        idle()
        assertEquals(2, pager.currentItem)
        intro.findViewById<Button>(R.id.done).performClick()
        assertEquals("Done", flag())
        assertEquals(HomeActivity::class.java.name, nextStarted(intro).component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun skipAndGetStartedOpenHomeWithoutTheFlag() {
        val intro = launch(IntroSplashScreenActivity::class.java)
        intro.findViewById<Button>(R.id.skip).performClick()
        assertEquals(HomeActivity::class.java.name, nextStarted(intro).component!!.className)
        // A second launch checks get started the same way; the flag must still be empty after both
        // exits.
        val again = launch(IntroSplashScreenActivity::class.java)
        again.findViewById<Button>(R.id.getStarted).performClick()
        assertEquals(HomeActivity::class.java.name, nextStarted(again).component!!.className)
        assertEquals("", flag())
    }

    @Test
    fun aLaunchWithTheFlagGoesStraightHome() {
        // Saved before launch so the screen finds the value when it is created.
        SharedPreferencesUtil.savePreferences(app, "intro_slider_bool", "Done")
        val intro = launch(IntroSplashScreenActivity::class.java)
        assertEquals(HomeActivity::class.java.name, nextStarted(intro).component!!.className)
        assertTrue(intro.isFinishing)
        // The launch leaves the stored flag in place.
        assertFalse(flag().isEmpty())
    }
}
