/*
 * Covers the sections filled from Firestore: the health and Ayurveda ebook tabs, the story feed
 * and the calorie chart. Each test first gives firestore the JSON of the collections, then hosts a
 * section in HomeActivity. It waits with waitFor until the list's adapter holds the expected rows,
 * because the rows are not there as soon as the fragment starts. A book tap downloads the file
 * named by eBookUrl, reuses a copy already on disk, and starts ViewPdfActivity with the book's
 * name and local path.
 */
package com.health.ayurveda

import android.Manifest
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.health.ayurveda.mvvm.koin.ui.beauty.StoryFeedFragment
import com.health.ayurveda.mvvm.koin.persitence.AppDataBase
import com.health.ayurveda.mvvm.koin.ui.calorie.CalorieChartFragment
import com.health.ayurveda.mvvm.koin.ui.ebooks.TabEbooksFragment
import com.health.ayurveda.mvvm.koin.ui.ebooks.ayurveda.AyurvedaEbooksFragment
import com.health.ayurveda.mvvm.koin.ui.ebooks.health.HealthEbooksFragment
import com.health.ayurveda.mvvm.koin.ui.ebooks.showpdf.ViewPdfActivity
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The sections whose lists come from Firestore. */
class OnlineListsTest : AppTest() {
    /**
     * Both collections get one book with the same URL, so a tap in the second tab finds the file
     * that the first tab's tap downloaded.
     */
    private fun books(url: String) = firestore("""{
        "eHealthBook": {"h1": {"eBookName": "Daily Health", "eBookUrl": "$url"}},
        "eAyurvedaBooks": {"a1": {"eBookName": "Ayurveda Basics", "eBookUrl": "$url"}}}""")

    /** The tab's page of class fragment, as the tabs' own fragment manager holds it. */
    private fun <F : Fragment> page(home: HomeActivity, fragment: Class<F>): F =
        fragment.cast(home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { fragment.isInstance(it) })

    private fun bookRows(home: HomeActivity, fragment: Class<out Fragment>): List<View> {
        val list = page(home, fragment).requireView().findViewById<RecyclerView>(R.id.recyclerViewShow)
        // The list fills only after Firestore answers, so the helper waits for the single book
        // before it reads rows.
        waitFor { list.adapter?.itemCount == 1 }
        return rows(list)
    }

    private fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    @Test
    fun aBookTapDownloadsItOnceAndOpensTheViewerFromBothTabs() {
        books("gs://ayurveda-books/health/daily-health.pdf")
        grantStorage()
        val home = home(TabEbooksFragment.newInstance(Bundle()))
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf(app.getString(R.string.helath_ebooks), app.getString(R.string.ayurveda_ebooks)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val health = bookRows(home, HealthEbooksFragment::class.java)
        assertEquals("Daily Health", text(health[0], R.id.txtBookTitleText))
        health[0].findViewById<View>(R.id.llDisplayText).performClick()
        idle()
        val viewer = nextStarted(home)
        assertEquals(ViewPdfActivity::class.java.name, viewer.component!!.className)
        assertEquals("Daily Health", viewer.getStringExtra("STORY_TITLE"))
        // STORY_DESCRIPTION carries the local copy's path. That path must end in Download/Health,
        // and the file must hold the same text as stubs/data/storage/health/daily-health.pdf.
        val copy = File(viewer.getStringExtra("STORY_DESCRIPTION")!!)
        assertTrue(copy.path, copy.path.endsWith("Download/Health/daily-health.pdf"))
        assertEquals(File("stubs/data/storage/health/daily-health.pdf").readText(), copy.readText())

        val ayurveda = bookRows(home, AyurvedaEbooksFragment::class.java)
        // Overwriting the copy marks it. If the Ayurveda tab's tap downloaded the book again, the
        // file would no longer read kept, so the check proves that an existing copy is reused.
        copy.writeText("kept")
        ayurveda[0].findViewById<View>(R.id.llDisplayText).performClick()
        idle()
        assertEquals("Ayurveda Basics", nextStarted(home).getStringExtra("STORY_TITLE"))
        assertEquals("kept", copy.readText())
    }

    @Test
    fun healthBooksAreStoredInRoom() {
        books("gs://ayurveda-books/health/daily-health.pdf")
        home(TabEbooksFragment.newInstance(Bundle()))
        val dao = AppDataBase.getInstance(app).recipeDao
        // Room queries run on Dispatchers.IO because Room rejects queries on the main thread. The
        // wait ends once the stored list is not empty.
        waitFor { runBlocking { withContext(Dispatchers.IO) { dao.getAlphabetizedWords() } }.isNotEmpty() }
        val stored = runBlocking { withContext(Dispatchers.IO) { dao.getAlphabetizedWords() } }
        // Only the health book is stored, with its name and URL, although the Ayurveda collection
        // also has a book.
        assertEquals(listOf("Daily Health" to "gs://ayurveda-books/health/daily-health.pdf"), stored.map { it.eBookName to it.eBookUrl })
    }

    @Test
    fun aMissingBookOpensNoViewer() {
        books("gs://ayurveda-books/health/missing.pdf")
        grantStorage()
        val home = home(TabEbooksFragment.newInstance(Bundle()))
        // The URL points at a book that does not exist, so the tap must start no activity.
        bookRows(home, HealthEbooksFragment::class.java)[0].findViewById<View>(R.id.llDisplayText).performClick()
        idle()
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aBookWithoutAUrlOpensNothing() {
        // Neither book has an eBookUrl, and both tabs must ignore the tap rather than start the
        // viewer.
        firestore("""{"eHealthBook": {"h1": {"eBookName": "No Link"}}, "eAyurvedaBooks": {"a1": {"eBookName": "No Link"}}}""")
        grantStorage()
        val home = home(TabEbooksFragment.newInstance(Bundle()))
        for (tab in listOf(HealthEbooksFragment::class.java, AyurvedaEbooksFragment::class.java)) {
            bookRows(home, tab)[0].findViewById<View>(R.id.llDisplayText).performClick()
            idle()
            assertNull(shadowOf(home).nextStartedActivity)
        }
    }

    @Test
    fun aPageThatDidNotAskStillReadsThePermissionAnswer() {
        // As a page recreated while the permission dialog was up.
        books("gs://ayurveda-books/health/daily-health.pdf")
        val home = home(TabEbooksFragment.newInstance(Bundle()))
        val write = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Request code 1 with a granted write permission must toast Permission Granted even though
        // this page never asked. The denied answer on the other page only has to pass without
        // throwing.
        page(home, HealthEbooksFragment::class.java).onRequestPermissionsResult(1, write, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast())
        page(home, AyurvedaEbooksFragment::class.java).onRequestPermissionsResult(1, write, intArrayOf(PackageManager.PERMISSION_DENIED))
    }

    @Test
    fun anEmptyOrUnreadableCollectionHidesTheProgressAndSaysSo() {
        for (data in listOf("{}", null)) {
            // The first pass gives an empty JSON object. The second pass points the Firestore data
            // property at stubs/data/none.json instead of writing JSON.
            if (data != null) firestore(data) else System.setProperty(FirebaseFirestore.DATA_PROPERTY, "stubs/data/none.json")
            for (section in listOf(StoryFeedFragment(), TabEbooksFragment(), CalorieChartFragment())) {
                // Toasts are reset for each section, so the no-data toast checked below comes from
                // this section and not the one before.
                ShadowToast.reset()
                home(section)
                idle()
                // The latest dialog is the progress dialog the section showed while loading, and
                // it must be closed once the answer is in.
                assertFalse((ShadowDialog.getLatestDialog() as ProgressDialog).isShowing)
                assertEquals(app.getString(R.string.no_data_found_message), ShadowToast.getTextOfLatestToast())
            }
        }
    }

    @Test
    fun calorieChartListsTheRowsAndLogsTheScreen() {
        firestore("""{"calorie_chart": {"a": {"food": "Apple", "quantity": "1 medium", "calorie": "95"},
            "b": {"food": "Rice", "quantity": "1 cup", "calorie": "205"}}}""")
        val home = home(CalorieChartFragment.newInstance(Bundle()))
        val list = home.findViewById<RecyclerView>(R.id.recyclerViewShow)
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals(listOf(listOf("Apple", "1 medium", "95"), listOf("Rice", "1 cup", "205")), rows(list).map { row ->
            listOf(R.id.txtFoodText, R.id.txtQuantityText, R.id.txtCalorieText).map { text(row, it) } })
        // Opening the chart logs SELECT_CONTENT with the fragment's class name as SCREEN_NAME, and
        // that must be the last event logged.
        val event = FirebaseAnalytics.getInstance(app).loggedEvents.last()
        assertEquals(FirebaseAnalytics.Event.SELECT_CONTENT, event.first)
        assertEquals("CalorieChartFragment", event.second.getString(FirebaseAnalytics.Param.SCREEN_NAME))
    }
}
