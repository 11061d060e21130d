/*
 * Shows the yoga category list. updateUI registers the fragment as the view model's navigator,
 * gives the view model the shared database and, when online, has it load every category row before
 * attaching an adapter. Tapping a row opens YogaTipsMoreFragment with that row's title and a
 * one-based category number. Progress calls are passed on to the host HomeActivity.
 */
package com.health.ayurveda.mvvm.koin.ui.yoga

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.BaseFragment
import com.health.ayurveda.R
import com.health.ayurveda.database.DbManager
import com.health.ayurveda.databinding.FragmentAyurvedaTipsBinding
import com.health.ayurveda.mvvm.koin.adapter.ItemClickListener
import com.health.ayurveda.mvvm.koin.adapter.YogaTipsAdapter
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.mvvm.koin.ui.yoga.more.YogaTipsMoreFragment
import com.health.ayurveda.utils.Utils

import org.koin.androidx.viewmodel.ext.android.viewModel

class YogaTipsFragment : BaseFragment<FragmentAyurvedaTipsBinding, YogaTipsViewModel>(),
        YogaTipsNavigator, ItemClickListener,
        View.OnClickListener {
    companion object {
        fun newInstance(bundle: Bundle): YogaTipsFragment {
            val bundle = Bundle()
            val fragment = YogaTipsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Koin resolves this lazily, and getViewModel hands the same instance to the base class.
     */
    private val dailyTipsViewModel by viewModel<YogaTipsViewModel>()
    private var rvAyurvedaTips: RecyclerView? = null
    /**
     * Set in onAttach and null before attach, so each use here is null-checked.
     */
    private var mContext: HomeActivity? = null

    override fun getViewModel(): YogaTipsViewModel = dailyTipsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }
    override fun getBindingVariable(): Int {
        return 0
    }
    override fun getLayoutId(): Int {
            return R.layout.fragment_ayurveda_tips
        }


    override fun updateUI(savedInstanceState: Bundle?) {
        // This must run before setUIData, because addData calls showProgress and hideProgress on
        // this navigator.
        this.viewModel.navigator = this
        setUIData()
    }


    private fun setUIData() {
        // The view model's dbManager has to be set before addData, which dereferences it with !!.
        DbManager.createInstance(activity)
        viewModel.dbManager = DbManager.instance
        rvAyurvedaTips = view!!.findViewById<View>(R.id.rvAyurvedaTips) as RecyclerView
        if (mContext != null) {
            (mContext as HomeActivity).updateToolBarTitle(getString(R.string.yoga))
        }
        if (rvAyurvedaTips != null) {
            rvAyurvedaTips!!.setHasFixedSize(true)
        }
        // With reverseLayout true, item 0 sits at the bottom, and stackFromEnd is set as well.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, true)
        layoutManager.stackFromEnd = true
        if (rvAyurvedaTips != null) rvAyurvedaTips!!.layoutManager = layoutManager

        // When offline the list is not reloaded, so the size check below sees what the view model
        // already holds, which is empty if nothing was loaded before.
        if (Utils.checkInternetConnection(activity!!)) {
            viewModel.addData()
        } else {
            Toast.makeText(activity, getString(R.string.check_internet),
                    Toast.LENGTH_LONG).show()
        }

        val animation =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        if (rvAyurvedaTips != null) rvAyurvedaTips!!.layoutAnimation = animation
        try {
            // addData runs synchronously, so the list is already filled here. With no rows, no
            // adapter is set and a short message is shown instead.
            if (viewModel.arrayListAyurvedaTips.size > 0) {
                val adapter = YogaTipsAdapter(activity!!, viewModel.arrayListAyurvedaTips)
                if (rvAyurvedaTips != null) rvAyurvedaTips!!.adapter = adapter
                adapter.setClickListener(this)
            } else {
                Toast.makeText(activity, getString(R.string.no_data_found_message),
                        Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClick(v: View?) {

    }


    override fun hideProgress() {
        mContext?.hideProgress()
    }

    override fun showProgress() {
        mContext?.showProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a HomeActivity.
        mContext = context as HomeActivity
    }

    override fun onClick(view: View, position: Int) {
        // Clicks are ignored while the list is empty, and navigation also needs a connection.
        if (viewModel.arrayListAyurvedaTips != null && viewModel.arrayListAyurvedaTips.size > 0) {
            if (Utils.checkInternetConnection(activity!!)) {
                // The category sent is the row position plus one, as a string. For example,
                // tapping position 2 sends "3", with that row's category text as the title.
                val cat = position + 1
                val bundle = Bundle()
                bundle.putString("title", viewModel.arrayListAyurvedaTips[position].category)
                bundle.putString("category", "" + cat)
                if (mContext != null) mContext!!.replaceFragment(
                        YogaTipsMoreFragment.newInstance(bundle)
                )
            } else {
                Toast.makeText(activity, getString(R.string.check_internet), Toast.LENGTH_LONG)
                        .show()
            }
        }
    }
}
