/*
 * Hosts the app's sections as fragments in the flContent container and routes navigation-drawer
 * taps to them. updateUI wires the toolbar, the drawer toggle and the drawer menu. It places the
 * story feed only on a fresh start, because on a restore the fragment manager brings back what was
 * showing. A drawer entry either swaps the fragment through replaceFragment, which stacks it on
 * the back stack, or starts a separate activity. It also exposes title updates and progress
 * helpers over ProgressDialogLoader.
 */
package com.health.ayurveda.mvvm.koin.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.base.BaseActivity
import com.google.android.material.navigation.NavigationView
import com.health.ayurveda.R
import com.health.ayurveda.databinding.HomeActivityBinding
import com.health.ayurveda.mvvm.koin.ui.alarm.AlarmManagerSettingActivity
import com.health.ayurveda.mvvm.koin.ui.ayurveda.AyurvedaFragment
import com.health.ayurveda.mvvm.koin.ui.beauty.BeautyFragment
import com.health.ayurveda.mvvm.koin.ui.beauty.StoryFeedFragment
import com.health.ayurveda.mvvm.koin.ui.calorie.CalorieChartFragment
import com.health.ayurveda.mvvm.koin.ui.ebooks.TabEbooksFragment
import com.health.ayurveda.mvvm.koin.ui.notification.NotificationTabActivity
import com.health.ayurveda.mvvm.koin.ui.vastu.TabVastuFragment
import com.health.ayurveda.mvvm.koin.ui.yoga.YogaTipsFragment
import com.health.ayurveda.retrofit.ProgressDialogLoader
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app's main screen: the sections show in flContent, chosen from the navigation drawer; the
 * story feed shows first.
 */
class HomeActivity : BaseActivity<HomeActivityBinding, HomeViewModel>(), HomeNavigator {

    private val homeViewModel: HomeViewModel by viewModel()
    private var toolbar: Toolbar? = null
    private lateinit var drawerLayout: DrawerLayout

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.home_activity

    override fun getViewModel(): HomeViewModel = homeViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // Gives the view model this activity as its HomeNavigator, so the view model can call back
        // into it.
        homeViewModel.navigator = this
        toolbar = findViewById(R.id.toolbar)
        setUpToolBar(R.id.toolbar, false)
        drawerLayout = findViewById(R.id.drawer_layout)
        // The toggle puts the drawer icon on the toolbar and opens or closes the drawer; syncState
        // makes the icon match the drawer's current state.
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // Each tap opens its section and closes the drawer. Returning true marks the item as
        // selected.
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener { item ->
            openSection(item.itemId)
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        // On a restore the fragment manager has already recreated the shown section, and replacing
        // it here would throw that section away.
        if (savedInstanceState == null) {
            // The first feed is committed without addToBackStack, so back from it leaves the
            // activity rather than showing an empty container.
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, StoryFeedFragment.newInstance(Bundle()))
                .commit()
        }
    }

    /**
     * Any other id does nothing. The two activity entries leave flContent and the back stack as
     * they are.
     */
    private fun openSection(itemId: Int) {
        when (itemId) {
            R.id.nav_home -> replaceFragment(StoryFeedFragment.newInstance(Bundle()))
            R.id.nav_ayurveda -> replaceFragment(AyurvedaFragment.newInstance(Bundle()))
            R.id.nav_beauty -> replaceFragment(BeautyFragment.newInstance(Bundle()))
            R.id.nav_yoga -> replaceFragment(YogaTipsFragment.newInstance(Bundle()))
            R.id.nav_vastu -> replaceFragment(TabVastuFragment.newInstance(Bundle()))
            R.id.nav_ebooks -> replaceFragment(TabEbooksFragment.newInstance(Bundle()))
            R.id.nav_calorie -> replaceFragment(CalorieChartFragment.newInstance(Bundle()))
            R.id.nav_notification -> startActivity(Intent(this, NotificationTabActivity::class.java))
            R.id.nav_reminder -> startActivity(Intent(this, AlarmManagerSettingActivity::class.java))
        }
    }

    /**
     * The fragment's simple class name is both its tag and its back-stack name.
     */
    override fun replaceFragment(fragment: Fragment) {
        // Every section goes onto the back stack, even one already shown, so the stack grows by
        // one on each choice. For example, Ayurveda, then Home, then Ayurveda leaves three
        // entries.
        val backStateName: String = fragment::class.java.simpleName
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContent, fragment, backStateName)
            .addToBackStack(backStateName)
            .commitAllowingStateLoss()
    }

    /**
     * Sets the title on the toolbar view and on the support action bar; when either is null, that
     * one is skipped.
     */
    fun updateToolBarTitle(title: String) {
        toolbar?.title = title
        supportActionBar?.title = title
    }

    /**
     * ProgressDialogLoader dismisses any dialog already up before it shows this one with the
     * loading text.
     */
    fun showProgress() {
        ProgressDialogLoader.progressdialog_creation(this, getString(R.string.loading))
    }

    fun showProgressCustom(message: String) {
        ProgressDialogLoader.progressdialog_creation(this, message)
    }

    /**
     * Dismisses whichever dialog ProgressDialogLoader holds, even one that another screen opened.
     */
    override fun hideProgress() {
        ProgressDialogLoader.progressdialog_dismiss()
    }
}
