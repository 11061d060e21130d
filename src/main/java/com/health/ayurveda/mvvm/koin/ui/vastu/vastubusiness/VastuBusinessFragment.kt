/*
 * Lists business vastu entries from the local database in an animated vertical list and opens
 * DetailsActivity for a tapped entry. updateUI registers the fragment as navigator and then calls
 * setUIData. setUIData creates the DbManager and hands it to the view model, then calls addData,
 * which fills arrayListAyurvedaTips on the calling thread. The adapter is built only after that
 * load. A tap reads the same list by position to fill the intent's title and description extras.
 */
package com.health.ayurveda.mvvm.koin.ui.vastu.vastubusiness

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.BaseFragment
import com.health.ayurveda.R
import com.health.ayurveda.database.DbManager
import com.health.ayurveda.databinding.FragmentAyurvedaTipsBinding
import com.health.ayurveda.mvvm.koin.adapter.AyurvedaTipsAdapter
import com.health.ayurveda.mvvm.koin.adapter.ItemClickListener
import com.health.ayurveda.mvvm.koin.ui.details.DetailsActivity
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class VastuBusinessFragment :
    BaseFragment<FragmentAyurvedaTipsBinding, VastuBusinessViewModel>(),
    VastuBusinessNavigator, ItemClickListener, View.OnClickListener {
    private var rvAyurvedaTips: RecyclerView? = null
    /**
     * Nullable host set in onAttach; while it is null, toolbar and progress calls are skipped.
     */
    private var mContext: HomeActivity? = null
    private val dailyTipsViewModel by viewModel<VastuBusinessViewModel>()

    companion object {
        fun newInstance(bundle: Bundle): VastuBusinessFragment {
            val mBundle = Bundle()
            val mFragment = VastuBusinessFragment()
            mFragment.arguments = mBundle
            return mFragment
        }
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vastu_business
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun getViewModel(): VastuBusinessViewModel {
        return dailyTipsViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        dailyTipsViewModel.navigator = this
        setUIData()
    }

    private fun setUIData() {
        // The DbManager instance must exist before getInstance, and the view model needs it before
        // addData runs below, because addData dereferences dbManager with !!.
        DbManager.createInstance(activity)
        viewModel.dbManager = DbManager.getInstance()

        val toolbarTitle = getString(R.string.business_vastu)
        mContext?.updateToolBarTitle(toolbarTitle)

        rvAyurvedaTips = view!!.findViewById<View>(R.id.rvAyurvedaTips) as RecyclerView
        //Use this setting to improve performance if you know that
        //changes in content do not change the layout size of the RecyclerView
        rvAyurvedaTips?.setHasFixedSize(true)
        val layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvAyurvedaTips?.layoutManager = layoutManager

        //Add Animation on RecyclerView
        var controller: LayoutAnimationController? = null
        // Must run before the size check below. It also calls showProgress and hideProgress
        // through the navigator, which updateUI sets before calling this method.
        viewModel.addData()
        // The layout animation plays when the adapter's items are first laid out.
        controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        //Set animation to RecyclerView
        rvAyurvedaTips?.layoutAnimation = controller

        try {
            // With zero matching rows no adapter is set, so the list stays blank and only a short
            // toast appears.
            if (viewModel.arrayListAyurvedaTips.size > 0) {
                val ayurvedaTipsAdapter =
                    AyurvedaTipsAdapter(activity!!, viewModel.arrayListAyurvedaTips)
                rvAyurvedaTips?.adapter = ayurvedaTipsAdapter
                // Item taps come back to this fragment through ItemClickListener's onClick(view,
                // position).
                ayurvedaTipsAdapter.setClickListener(this)
            } else
                Toast.makeText(
                    activity,
                    getString(R.string.no_data_found_message),
                    Toast.LENGTH_SHORT
                )
                    .show()
        } catch (exception: Exception) {
            // Any failure while building the adapter is only printed, leaving the list without an
            // adapter.
            exception.printStackTrace()
        }
    }

    override fun hideProgress() {
        mContext?.hideProgress()
    }

    override fun showProgress() {
        mContext?.showProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not HomeActivity.
        mContext = context as HomeActivity
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    /**
     * position indexes the same list given to the adapter, so adapter positions line up with
     * entries. An empty list starts nothing.
     */
    override fun onClick(view: View?, position: Int) {
        if (viewModel.arrayListAyurvedaTips.size > 0) {
            val intent = Intent(activity, DetailsActivity::class.java)
            // The extra keys are plain string literals, so the receiving activity must read
            // "title" and "description" exactly.
            intent.putExtra("title", viewModel.arrayListAyurvedaTips[position].storyTitle)
            intent.putExtra(
                "description",
                viewModel.arrayListAyurvedaTips[position].storyDescription
            )
            startActivity(intent)
        }
    }

}
