/*
 * Lists the Ayurveda tips from the local database in a vertical RecyclerView and opens a details
 * screen for a tapped tip. In updateUI the fragment registers itself as the ViewModel's navigator
 * and hands it the DbManager singleton. It then calls addData synchronously, so the list is filled
 * before the adapter is built. Progress calls from the ViewModel are forwarded to the HomeActivity
 * captured in onAttach, and row taps return through onClick(view, position).
 */
package com.health.ayurveda.mvvm.koin.ui.ayurveda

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
 * Acts as its own navigator and item-click listener, so both the ViewModel's progress calls and
 * the adapter's row taps come back to this fragment.
 */
class AyurvedaFragment : BaseFragment<FragmentAyurvedaTipsBinding, AyurvedaViewModel>(), AyurvedaNavigator,
    ItemClickListener, View.OnClickListener {

    private var rvAyurvedaTips: RecyclerView? = null
    /**
     * Resolved from Koin on first access, with no locking; getViewModel returns this same
     * instance.
     */
    private val dailyTipsViewModel: AyurvedaViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<AyurvedaViewModel>() }
    private var mContext: HomeActivity? = null


    companion object {
        fun newInstance(bundle: Bundle): AyurvedaFragment {
            val args = Bundle()
            val fragment =
                AyurvedaFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_ayurveda_tips

    override fun getViewModel(): AyurvedaViewModel = dailyTipsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before setUIData runs, because addData calls showProgress and
        // hideProgress on it.
        dailyTipsViewModel.navigator = this
        setUIData()
    }

    private fun setUIData() {

        // The singleton is created from the attached HomeActivity and handed to the ViewModel
        // before addData, which dereferences dbManager with !!.
        DbManager.createInstance(mContext)
        dailyTipsViewModel.dbManager = DbManager.instance
        rvAyurvedaTips = view!!.findViewById<View>(R.id.rvAyurvedaTips) as RecyclerView
        mContext?.updateToolBarTitle(getString(R.string.ayurveda_tips))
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
            // An empty list, for example a table with zero rows, shows a toast instead of setting
            // an adapter, so the RecyclerView stays blank.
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
        // A host other than HomeActivity makes this cast throw, so this fragment can only be
        // attached to that activity.
        mContext = context as HomeActivity
    }

    override fun onClick(view: View?, position: Int) {

        // The position indexes straight into the ViewModel list: tapping the third row (position
        // 2) sends that tip's title and description to DetailsActivity under the keys title and
        // description.
        if (dailyTipsViewModel
                .getArrayListAyurvedaTips() != null &&
            dailyTipsViewModel
                .getArrayListAyurvedaTips().size > 0
        ) {
            //Start details screen
            val intent = Intent(activity, DetailsActivity::class.java)
            intent.putExtra(
                "title",
                dailyTipsViewModel
                        .getArrayListAyurvedaTips()[position]
                    .storyTitle
            )
            intent.putExtra(
                "description",
                dailyTipsViewModel
                        .getArrayListAyurvedaTips()[position]
                    .storyDescription
            )
            startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }
}
