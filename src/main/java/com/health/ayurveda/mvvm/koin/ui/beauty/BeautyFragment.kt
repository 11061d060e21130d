/*
 * Lists the beauty tips in a vertical RecyclerView with the same flow as the Ayurveda screen, but
 * with its own layout and toolbar title. updateUI first sets the fragment as the BeautyViewModel
 * navigator, then gives it the DbManager singleton. It then fills the list synchronously through
 * addData and wraps the result in an AyurvedaTipsAdapter. Show and hide progress requests are
 * passed on to the HomeActivity stored in onAttach. A tapped row opens DetailsActivity with that
 * tip's text.
 */
package com.health.ayurveda.mvvm.koin.ui.beauty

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
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements BeautyNavigator for progress and ItemClickListener for row taps, so the adapter and
 * the ViewModel both call back into this fragment.
 */
class BeautyFragment : BaseFragment<FragmentAyurvedaTipsBinding, BeautyViewModel>(),
    BeautyNavigator,
    ItemClickListener, View.OnClickListener {

    private var rvAyurvedaTips: RecyclerView? = null
    /**
     * Fetched from Koin lazily with no synchronization, so the first access creates it.
     */
    private val dailyTipsViewModel: BeautyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<BeautyViewModel>()
    }

    private var mContext: HomeActivity? = null

    companion object {
        fun newInstance(bundle: Bundle): BeautyFragment {
            val args = Bundle()
            val fragment =
                BeautyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0


    override fun getLayoutId(): Int = R.layout.fragment_beauty_tips

    override fun getViewModel(): BeautyViewModel = dailyTipsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }


    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is assigned before setUIData so that it is in place when the data load
        // starts.
        dailyTipsViewModel.navigator = this
        setUIData()
    }

    private fun setUIData() {

        // The DbManager singleton is built from the host activity here and must be assigned before
        // addData runs.
        DbManager.createInstance(activity)
        dailyTipsViewModel.dbManager=DbManager.instance
        rvAyurvedaTips = view!!.findViewById<View>(R.id.rvAyurvedaTips) as RecyclerView
        mContext?.updateToolBarTitle(getString(R.string.beauty))
        rvAyurvedaTips?.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvAyurvedaTips?.layoutManager = mLayoutManager
        dailyTipsViewModel.addData()
        val resId = R.anim.layout_animation_fall_down
        val animation = AnimationUtils.loadLayoutAnimation(
            context,
            resId
        )
        rvAyurvedaTips?.layoutAnimation = animation

        try {
            // With no rows, only a short toast appears and no adapter is attached.
            if (dailyTipsViewModel.getArrayListAyurvedaTips().size > 0) {

                val adapter = AyurvedaTipsAdapter(
                    activity!!,
                    dailyTipsViewModel.getArrayListAyurvedaTips()
                )
                rvAyurvedaTips?.adapter = adapter
                adapter.setClickListener(this)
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


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws unless the host is a HomeActivity.
        mContext = context as HomeActivity
    }

    override fun onClick(view: View?, position: Int) {

        // The tapped position selects the row directly, so position 0 passes the first tip's
        // storyTitle and storyDescription as the title and description extras.
        if (viewModel
                .getArrayListAyurvedaTips() != null &&
            viewModel
                .getArrayListAyurvedaTips().size > 0
        ) {
            //Start details screen
            val intent = Intent(activity, DetailsActivity::class.java)
            intent.putExtra(
                "title",
                viewModel
                    .getArrayListAyurvedaTips()[position].storyTitle
            )
            intent.putExtra(
                "description",
                viewModel
                    .getArrayListAyurvedaTips()[position].storyDescription
            )
            startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
    }
}
