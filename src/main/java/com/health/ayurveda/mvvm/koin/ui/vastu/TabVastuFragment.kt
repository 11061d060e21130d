/*
 * Shows a three-tab pager inside HomeActivity, with tabs for horoscope, home vastu and business
 * vastu. updateUI builds the tabs, sizes VastuPagerAdapter from the tab count, and links the pager
 * and tab bar in both directions. Progress calls from the view model go to the host activity
 * captured in onAttach. That host must therefore be stored before updateUI or either progress
 * method runs.
 */
package com.health.ayurveda.mvvm.koin.ui.vastu

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.health.ayurveda.R
import com.health.ayurveda.databinding.FragmentHealthEbookBinding
import com.health.ayurveda.mvvm.koin.adapter.VastuPagerAdapter
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabVastuFragment : BaseFragment<FragmentHealthEbookBinding, TabVastuViewModel>(),
    TabVastuNavigator {

    private var viewPagerVastu: ViewPager? = null
    private var tlVastu: TabLayout? = null
    private val vastuViewModel by viewModel<TabVastuViewModel>()
    /**
     * lateinit, so reading it before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: HomeActivity

    companion object {
        fun newInstance(bundle: Bundle): TabVastuFragment {
            val mBundle = Bundle()
            val mFragment = TabVastuFragment()
            mFragment.arguments = mBundle
            return mFragment
        }
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_vastu_layout
    }

    override fun getViewModel(): TabVastuViewModel {
        return vastuViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Registers this fragment so the view model's showProgress and hideProgress calls reach
        // it.
        vastuViewModel.navigator = this
        mContext.updateToolBarTitle(getString(R.string.horoscope))
        viewPagerVastu = view!!.findViewById<View>(R.id.viewPagerVastu) as ViewPager
        tlVastu = view!!.findViewById<View>(R.id.tlVastu) as TabLayout

        // Tabs are added in this order, so their positions 0, 1 and 2 are the page indexes that
        // onTabSelected passes to the pager.
        tlVastu?.addTab(tlVastu?.newTab()?.setText(getString(R.string.horoscope))!!)
        tlVastu?.addTab(tlVastu?.newTab()?.setText(getString(R.string.home_vastu))!!)
        tlVastu?.addTab(tlVastu?.newTab()?.setText(getString(R.string.business_vastu))!!)
        tlVastu?.tabGravity = TabLayout.GRAVITY_FILL

        // The page count comes from tabCount, 3 here, so adding or removing a tab above also
        // changes how many pages the adapter reports.
        val mVastuPagerAdapter = VastuPagerAdapter(
            childFragmentManager,
            tlVastu?.tabCount!!
        )
        viewPagerVastu?.adapter = mVastuPagerAdapter
        // Swiping the pager moves the selected tab; the tab listener below covers the other
        // direction, where tapping a tab moves the pager.
        viewPagerVastu?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tlVastu))
        tlVastu?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPagerVastu?.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun hideProgress() {
        mContext.hideProgress()
    }

    override fun showProgress() {
        mContext.showProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivity.
        mContext = context as HomeActivity
    }

}
