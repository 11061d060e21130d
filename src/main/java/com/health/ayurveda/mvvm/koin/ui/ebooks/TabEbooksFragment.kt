/*
 * Shows two ebook tabs over a ViewPager whose pages come from EBooksPagerAdapter, and keeps tab
 * selection and page position in step in both directions. updateUI registers this fragment as the
 * view model's navigator and wires the views, so it needs the fragment's view to exist. The host
 * must be a HomeActivity, captured in onAttach, which handles the progress calls made through the
 * navigator.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks

import android.content.Context
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.health.ayurveda.R
import com.health.ayurveda.databinding.FragmentHealthEbookBinding
import com.health.ayurveda.mvvm.koin.adapter.EBooksPagerAdapter
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabEbooksFragment : BaseFragment<FragmentHealthEbookBinding, TabEbooksViewModel>(), TabEbooksNavigator {

    var viewPager: ViewPager? = null

    var tabLayout: TabLayout? = null

    /**
     * Supplied by Koin and handed to the base class through getViewModel.
     */
    private val mobileVerificationViewModel by viewModel<TabEbooksViewModel>()

    /**
     * Set only in onAttach, so progress calls before attach throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: HomeActivity

    companion object {
        /**
         * The bundle is stored as the fragment's arguments before the instance is returned.
         */
        fun newInstance (bundle: Bundle): TabEbooksFragment {
            val dialogFragment = TabEbooksFragment()
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.ebooks_fragment
    }

    override fun getViewModel(): TabEbooksViewModel {
        return mobileVerificationViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        mobileVerificationViewModel.setNavigator(this)
        // view!! throws if this runs before the view is created or after it is destroyed.
        tabLayout = view!!.findViewById(R.id.tab_layout)
        viewPager = view!!.findViewById(R.id.viewPager)
        tabLayout!!.addTab(tabLayout!!.newTab().setText(getString(R.string.helath_ebooks)))
        tabLayout!!.addTab(tabLayout!!.newTab().setText(getString(R.string.ayurveda_ebooks)))
        tabLayout!!.tabGravity = TabLayout.GRAVITY_FILL
        // The page count is read after both tabs are added, so the adapter is given 2.
        val adapter = EBooksPagerAdapter(childFragmentManager, tabLayout!!.tabCount)
        viewPager!!.adapter = adapter
        // Swiping the pager updates the selected tab.
        viewPager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tapping a tab moves the pager, so together with the page listener the two stay
                // in sync.
                viewPager!!.currentItem = tab.position
            }

        })
    }

    override fun hideProgress() {
        mContext.hideProgress()
    }

    override fun showProgress() {
        mContext.showProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a HomeActivity.
        mContext = context as HomeActivity
    }
}
