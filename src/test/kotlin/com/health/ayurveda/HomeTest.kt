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
            menu.performIdentifierAction(item, 0)
            idle()
            assertEquals(section.first, home.supportFragmentManager.findFragmentById(R.id.flContent)!!.javaClass)
            assertEquals(app.getString(section.second), home.supportActionBar!!.title)
        }
        assertEquals(sections.size, home.supportFragmentManager.backStackEntryCount)
        menu.performIdentifierAction(R.id.nav_notification, 0)
        assertEquals(NotificationTabActivity::class.java.name, nextStarted(home).component!!.className)
        menu.performIdentifierAction(R.id.nav_reminder, 0)
        assertEquals(AlarmManagerSettingActivity::class.java.name, nextStarted(home).component!!.className)
    }

    @Test
    fun homeShowsOneProgressDialogAtATime() {
        val home = home()
        home.showProgress()
        val loading = ShadowDialog.getLatestDialog() as ProgressDialog
        home.showProgressCustom(app.getString(R.string.please_wait_for_download_pdf))
        val download = ShadowDialog.getLatestDialog() as ProgressDialog
        assertFalse(loading.isShowing)
        assertTrue(download.isShowing)
        home.hideProgress()
        assertFalse(download.isShowing)
    }
}
