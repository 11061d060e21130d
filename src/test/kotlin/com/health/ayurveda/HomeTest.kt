/*
 * Exercises HomeActivity's navigation and its use of the shared progress dialog. The first test
 * walks the drawer menu. After each entry it checks the fragment in flContent, the action-bar
 * title and the back-stack depth. The second test shows each section, covers it with the horoscope
 * section and pops back, then checks that its lists hold the same counts as on the first load. The
 * third checks that a second progress dialog replaces the first.
 */
package com.health.ayurveda

import com.google.android.material.navigation.NavigationView
import com.health.ayurveda.mvvm.koin.ui.alarm.AlarmManagerSettingActivity
import com.health.ayurveda.mvvm.koin.ui.ayurveda.AyurvedaFragment
import com.health.ayurveda.mvvm.koin.ui.beauty.BeautyFragment
import com.health.ayurveda.mvvm.koin.ui.beauty.StoryFeedFragment
import com.health.ayurveda.mvvm.koin.ui.calorie.CalorieChartFragment
import com.health.ayurveda.mvvm.koin.ui.ebooks.TabEbooksFragment
import com.health.ayurveda.mvvm.koin.ui.notification.NotificationTabActivity
import com.health.ayurveda.mvvm.koin.ui.vastu.TabVastuFragment
import com.health.ayurveda.mvvm.koin.ui.yoga.YogaTipsFragment
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.health.ayurveda.mvvm.koin.ui.horoscope.HoroscopeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class HomeTest : AppTest() {
    @Test
    fun homeShowsTheStoryFeedFirstAndEachMenuEntryOpensItsSection() {
        val home = home()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.flContent) is StoryFeedFragment)
        assertEquals(app.getString(R.string.home), home.supportActionBar!!.title)
        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        val sections = listOf(
            R.id.nav_ayurveda to (AyurvedaFragment::class.java to R.string.ayurveda_tips),
            R.id.nav_beauty to (BeautyFragment::class.java to R.string.beauty),
            R.id.nav_yoga to (YogaTipsFragment::class.java to R.string.yoga),
            R.id.nav_vastu to (TabVastuFragment::class.java to R.string.horoscope),
            R.id.nav_ebooks to (TabEbooksFragment::class.java to R.string.health_book),
            R.id.nav_calorie to (CalorieChartFragment::class.java to R.string.calorie_chart_title),
            R.id.nav_home to (StoryFeedFragment::class.java to R.string.home))
        for ((item, section) in sections) {
            // performIdentifierAction runs the item's listener as a drawer tap would, so both
            // openSection and closeDrawer run.
            menu.performIdentifierAction(item, 0)
            idle()
            assertEquals(section.first, home.supportFragmentManager.findFragmentById(R.id.flContent)!!.javaClass)
            // Each section sets the action-bar title when it is shown; for the vastu entry the
            // expected title is the horoscope string.
            assertEquals(app.getString(section.second), home.supportActionBar!!.title)
        }
        // There are seven replaces, one for each entry, and each goes on the back stack. The first
        // feed was committed without a back-stack entry, so the count is exactly 7.
        assertEquals(sections.size, home.supportFragmentManager.backStackEntryCount)
        // The last two entries start activities instead of swapping a fragment.
        menu.performIdentifierAction(R.id.nav_notification, 0)
        assertEquals(NotificationTabActivity::class.java.name, nextStarted(home).component!!.className)
        menu.performIdentifierAction(R.id.nav_reminder, 0)
        assertEquals(AlarmManagerSettingActivity::class.java.name, nextStarted(home).component!!.className)
    }

    /** The item counts of the lists the section in flContent shows, in view order. */
    private fun listSizes(view: View): List<Int?> = when (view) {
        is RecyclerView -> listOf(view.adapter?.itemCount)
        is ViewGroup -> (0 until view.childCount).flatMap { listSizes(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aSectionShownAgainFromTheBackStackListsItsRowsOnce() {
        // Seeds the Firestore data file with one daily tip, one calorie entry and one book in each
        // of the two ebook collections.
        firestore("""{"dailyTips": {"a": {"storyTitle": "Tip", "storyDescription": "d", "videoUrl": "v", "updatedDate": "2026-12-01"}},
            "calorie_chart": {"a": {"food": "Apple", "quantity": "1 medium", "calorie": "95"}},
            "eHealthBook": {"h1": {"eBookName": "Daily Health", "eBookUrl": "gs://b/health/daily-health.pdf"}},
            "eAyurvedaBooks": {"a1": {"eBookName": "Ayurveda Basics", "eBookUrl": "gs://b/health/daily-health.pdf"}}}""")
        // Each pair is a factory for a fresh section and the item counts of its lists from top to
        // bottom. For example, TabEbooksFragment expects two lists of one item each.
        val sections = listOf<Pair<() -> Fragment, List<Int>>>(
            { StoryFeedFragment.newInstance(Bundle()) } to listOf(1, 2),
            { AyurvedaFragment.newInstance(Bundle()) } to listOf(367),
            { BeautyFragment.newInstance(Bundle()) } to listOf(3),
            { YogaTipsFragment.newInstance(Bundle()) } to listOf(2),
            { TabVastuFragment.newInstance(Bundle()) } to listOf(2),
            { TabEbooksFragment.newInstance(Bundle()) } to listOf(1, 1),
            { CalorieChartFragment.newInstance(Bundle()) } to listOf(1))
        for ((section, sizes) in sections) {
            // A new HomeActivity for each section, so each one starts from a fresh fragment
            // manager; finish releases it at the end of the round.
            val home = home(section())
            val content = home.findViewById<View>(R.id.flContent)
            // Waits rather than asserting at once, because the lists fill from work that lands on
            // the main looper later.
            waitFor { listSizes(content) == sizes }
            // Covering the section and popping back rebuilds its view. The counts must still equal
            // the first load's, so the beauty list must show 3 and not 6.
            home.replaceFragment(HoroscopeFragment.newInstance(Bundle()))
            idle()
            // popBackStackImmediate performs the pop at once, before the wait starts.
            home.supportFragmentManager.popBackStackImmediate()
            waitFor { listSizes(content) == sizes }
            home.finish()
        }
    }

    @Test
    fun homeShowsOneProgressDialogAtATime() {
        val home = home()
        home.showProgress()
        val loading = ShadowDialog.getLatestDialog() as ProgressDialog
        // showProgressCustom goes through the same loader, so the loading dialog is dismissed
        // before the download dialog appears.
        home.showProgressCustom(app.getString(R.string.please_wait_for_download_pdf))
        val download = ShadowDialog.getLatestDialog() as ProgressDialog
        assertFalse(loading.isShowing)
        assertTrue(download.isShowing)
        // hideProgress closes the dialog that showProgressCustom opened, because both use the
        // loader's single field.
        home.hideProgress()
        assertFalse(download.isShowing)
    }
}
