/*
 * Shows vastu rows tagged home in a vertical list and opens a detail screen for the tapped row. On
 * updateUI it becomes the view model's navigator, gives the view model the shared DbManager, loads
 * rows synchronously when online, then binds an adapter over the view model's list. Progress
 * display is forwarded to the host HomeActivity.
 */
package com.health.ayurveda.mvvm.koin.ui.vastu.vastuhome

import android.content.Context
import android.content.Intent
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
import com.health.ayurveda.mvvm.koin.adapter.AyurvedaTipsAdapter
import com.health.ayurveda.mvvm.koin.adapter.ItemClickListener
import com.health.ayurveda.mvvm.koin.ui.details.DetailsActivity
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.utils.Utils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Objects

class VastuHomeFragment : BaseFragment<FragmentAyurvedaTipsBinding, VastuHomeViewModel>(),
    VastuHomeNavigator, ItemClickListener, View.OnClickListener {

    /**
     * Resolved from Koin on first access without synchronization; getViewModel() below returns
     * this same instance.
     */
    private val dailyTipsViewModel: VastuHomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(VastuHomeViewModel::class)
    }

    /**
     * Host activity set in onAttach; before that it is null, so the ?. calls do nothing.
     */
    private var mContext: HomeActivity? = null

    private var rvAyurvedaTips: RecyclerView? = null

    override fun getViewModel(): VastuHomeViewModel = dailyTipsViewModel

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_vastu_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator has to be set before setUIData, because addData calls showProgress and
        // hideProgress through it.
        viewModel.navigator = this
        setUIData()
    }

    private fun setUIData() {
        // The singleton is created from the activity before it is read and handed to the view
        // model, which opens and closes it inside addData.
        DbManager.createInstance(activity)
        viewModel.dbManager = DbManager.getInstance()
        mContext?.updateToolBarTitle(getString(R.string.horoscope))

        rvAyurvedaTips = view!!.findViewById<View>(R.id.rvAyurvedaTips) as RecyclerView
        rvAyurvedaTips?.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvAyurvedaTips?.layoutManager = mLayoutManager

        // Objects.requireNonNull throws when the fragment has no activity. When offline, addData
        // is skipped and the list keeps whatever it already held, so an empty list also brings the
        // no-data toast below.
        if (Utils.checkInternetConnection(Objects.requireNonNull(activity)!!)) {
            mContext?.showProgress()
            viewModel.addData()
        } else {
            Toast.makeText(activity, getString(R.string.check_internet), Toast.LENGTH_LONG).show()
        }

        val controller =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        rvAyurvedaTips?.layoutAnimation = controller

        try {
            // addData has already returned at this point, so the size reflects this load; the
            // adapter is given the view model's list.
            if (viewModel.arrayListAyurvedaTips.size > 0) {
                val mAdapter =
                    AyurvedaTipsAdapter(requireActivity(), viewModel.arrayListAyurvedaTips)
                rvAyurvedaTips?.adapter = mAdapter
                mAdapter.setClickListener(this)
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.no_data_found_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideProgress() {
        mContext?.hideProgress()
    }

    override fun showProgress() {
        mContext?.showProgress()
    }

    override fun onClick(v: View) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host is not a HomeActivity.
        mContext = context as HomeActivity
    }

    /**
     * Position indexes the same list the adapter was built on; title and description are passed
     * under the extras keys title and description.
     */
    override fun onClick(view: View, position: Int) {
        if (viewModel.arrayListAyurvedaTips.size > 0) {
            val intent = Intent(activity, DetailsActivity::class.java)
            intent.putExtra("title", viewModel.arrayListAyurvedaTips[position].storyTitle)
            intent.putExtra(
                "description",
                viewModel.arrayListAyurvedaTips[position].storyDescription
            )
            startActivity(intent)
        }
    }

    companion object {
        fun newInstance(bundle: Bundle): VastuHomeFragment {
            val args = Bundle()
            val fragment = VastuHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
