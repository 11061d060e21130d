/*
 * Drives the sections that list the app's own SQLite tables. Each fragment is hosted in
 * HomeActivity and its rows are read from the RecyclerView. Tapping a row's text area must start
 * the next screen with that row's data as extras. Where a test needs known rows, it resets the
 * table with sql before it creates the fragment. An empty table leaves the list without an adapter
 * and shows the no-data toast instead.
 */
package com.health.ayurveda

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.ui.ayurveda.AyurvedaFragment
import com.health.ayurveda.mvvm.koin.ui.beauty.BeautyFragment
import com.health.ayurveda.mvvm.koin.ui.details.DetailsActivity
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.mvvm.koin.ui.vastu.TabVastuFragment
import com.health.ayurveda.mvvm.koin.ui.vastu.vastubusiness.VastuBusinessFragment
import com.health.ayurveda.mvvm.koin.ui.vastu.vastuhome.VastuHomeFragment
import com.health.ayurveda.mvvm.koin.ui.yoga.YogaTipsFragment
import com.health.ayurveda.mvvm.koin.ui.yoga.more.YogaTipsMoreFragment
import com.health.ayurveda.mvvm.koin.ui.youtube.YouTubeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The sections that list rows of the app's own database. */
class LocalTipsTest : AppTest() {
    /**
     * Every list section here, Vastu and yoga included, uses the id rvAyurvedaTips for its
     * RecyclerView, so one helper serves them all.
     */
    private fun list(fragment: Fragment): List<View> = rows(fragment.requireView().findViewById<RecyclerView>(R.id.rvAyurvedaTips))

    private fun titles(rows: List<View>) = rows.map { text(it, R.id.txtTitle) }

    /** Taps the row and returns the started DetailsActivity's title and description. */
    private fun openDetails(home: HomeActivity, row: View): Pair<String?, String?> {
        // The tap goes to clDisplayText inside the row, not to the row view itself, and
        // nextStarted then gives the Intent that the tap started.
        row.findViewById<View>(R.id.clDisplayText).performClick()
        val intent = nextStarted(home)
        assertEquals(DetailsActivity::class.java.name, intent.component!!.className)
        return intent.getStringExtra("title") to intent.getStringExtra("description")
    }

    @Test
    fun ayurvedaTipsListTheTableAndOpenTheTappedTip() {
        val fragment = AyurvedaFragment.newInstance(Bundle())
        val home = home(fragment)
        val rows = list(fragment)
        // The shipped ayurveda table is counted directly, so the adapter must hold every row of
        // the table whatever its size, while only the first three titles are pinned.
        val shipped = DbManager.getInstance().readableDatabase.rawQuery("select count(*) from ayurveda", null)
            .use { it.moveToFirst(); it.getInt(0) }
        assertEquals(shipped, fragment.requireView().findViewById<RecyclerView>(R.id.rvAyurvedaTips).adapter!!.itemCount)
        assertEquals(listOf("Warm water in the morning", "Tulsi for a cold", "Turmeric milk"), titles(rows).take(3))
        // Tapping the second row must pass that row's own title and description, which shows that
        // the tapped position maps to the right record.
        assertEquals("Tulsi for a cold" to "Chew four or five tulsi leaves with honey twice a day.", openDetails(home, rows[1]))
    }

    @Test
    fun beautyTipsListTheBeautyTable() {
        // The beauty table is emptied and given one known row first, so the list is exactly that
        // row whatever the shipped data holds.
        sql("DELETE FROM beauty")
        sql("INSERT INTO beauty (title, description) VALUES (?, ?)", "Rose water", "Splash rose water on the face.")
        val fragment = BeautyFragment.newInstance(Bundle())
        val home = home(fragment)
        val rows = list(fragment)
        assertEquals(listOf("Rose water"), titles(rows))
        assertEquals("Rose water" to "Splash rose water on the face.", openDetails(home, rows[0]))
    }

    @Test
    fun anEmptyTableShowsTheNoDataMessage() {
        sql("DELETE FROM ayurveda")
        val fragment = AyurvedaFragment.newInstance(Bundle())
        home(fragment)
        // With no rows the adapter is left null, and the no-data string must be the latest toast.
        assertEquals(null, fragment.requireView().findViewById<RecyclerView>(R.id.rvAyurvedaTips).adapter)
        assertEquals(app.getString(R.string.no_data_found_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun vastuTabsShowHoroscopeThenHomeAndBusinessRowsByCategory() {
        val home = home(TabVastuFragment.newInstance(Bundle()))
        val tabs = home.findViewById<TabLayout>(R.id.tlVastu)
        assertEquals(listOf(R.string.horoscope, R.string.home_vastu, R.string.business_vastu).map { app.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Selecting the last tab and idling lets the tab switch settle, so the home and business
        // pages are both among TabVastuFragment's child fragments.
        tabs.getTabAt(2)!!.select()
        idle()
        val fragments = home.supportFragmentManager.fragments.filterIsInstance<TabVastuFragment>().single().childFragmentManager.fragments
        val homeRows = list(fragments.filterIsInstance<VastuHomeFragment>().single())
        assertEquals(listOf("Main door", "Kitchen corner"), titles(homeRows))
        val businessRows = list(fragments.filterIsInstance<VastuBusinessFragment>().single())
        assertEquals(listOf("Cash counter", "Owner seat"), titles(businessRows))
        assertEquals("Owner seat" to "The owner should sit facing east or north in the office.", openDetails(home, businessRows[1]))
    }

    @Test
    fun yogaCategoryOpensItsTipsAndATipOpensItsVideo() {
        val home = home(YogaTipsFragment.newInstance(Bundle()))
        // The yoga screen lists two categories in the same list id. Tapping the second one and
        // idling puts a YogaTipsMoreFragment in flContent and titles the action bar Pranayama.
        val categories = rows(home.findViewById(R.id.rvAyurvedaTips))
        assertEquals(2, categories.size)
        categories[1].findViewById<View>(R.id.clDisplayText).performClick()
        idle()
        val more = home.supportFragmentManager.findFragmentById(R.id.flContent) as YogaTipsMoreFragment
        assertEquals("Pranayama", home.supportActionBar!!.title)
        val tips = list(more)
        assertEquals(listOf("Anulom Vilom"), titles(tips))
        tips[0].findViewById<View>(R.id.clDisplayText).performClick()
        // A tip here opens YouTubeActivity rather than DetailsActivity, with the tip's title and
        // its video_url value.
        val video = nextStarted(home)
        assertEquals(YouTubeActivity::class.java.name, video.component!!.className)
        assertEquals("Anulom Vilom", video.getStringExtra("title"))
        assertEquals("pranayama01", video.getStringExtra("video_url"))
    }
}
