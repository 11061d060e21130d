/*
 * Shows the yoga entries of one category as a tappable list and opens a video screen for the
 * tapped entry. newInstance puts a title and a category into the arguments. updateUI then connects
 * the view model's navigator to this fragment and builds the list. The view model fills its list
 * from the database, and the fragment passes that same list to YogaTipsMoreAdapter, whose clicks
 * come back through onClick(view, position). Progress calls from the view model pass through this
 * fragment to the host HomeActivity.
 */
package com.health.ayurveda.mvvm.koin.ui.yoga.more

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
import com.health.ayurveda.mvvm.koin.adapter.ItemClickListener
import com.health.ayurveda.mvvm.koin.adapter.YogaTipsMoreAdapter
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.mvvm.koin.ui.youtube.YouTubeActivity
import com.health.ayurveda.utils.Utils

import org.koin.androidx.viewmodel.ext.android.viewModel

class YogaTipsMoreFragment:BaseFragment<FragmentAyurvedaTipsBinding, YogaTipsMoreViewModel>(), YogaTipsMoreNavigator, ItemClickListener, View.OnClickListener {
    private val dailyTipsViewModel: YogaTipsMoreViewModel by viewModel()
    /**
     * Host activity captured in onAttach and used for the toolbar title and progress; each use is
     * skipped while it is null.
     */
    private var mContext: HomeActivity? = null
    private var title: String? = null
    private lateinit var rvAyurvedaTips:RecyclerView
    private var category: String? = null
    override fun getBindingVariable(): Int = 0
    override fun getLayoutId(): Int = R.layout.fragment_yoga_tips_more
    override fun getViewModel(): YogaTipsMoreViewModel {
        return dailyTipsViewModel
    }

    override fun onClick(v: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }



    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before setUIData, because addData calls showProgress and
        // hideProgress on it.
        dailyTipsViewModel.setNavigator(this)
        setUIData()
    }
    private fun setUIData() {
        try {
            DbManager.createInstance(activity)
            // Gives the view model its database handle; addData dereferences it, so this must come
            // before addData.
            getViewModel().dbManager = DbManager.getInstance()
            title = arguments?.getString("title")
            category = arguments?.getString("category")
            rvAyurvedaTips = view!!.findViewById(R.id.rvAyurvedaTips)
            title?.let {
                mContext?.updateToolBarTitle(it)
            }
            rvAyurvedaTips.setHasFixedSize(true)
            // reverseLayout is true, so position 0 is laid out at the bottom and later items are
            // placed above it.
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true)
            layoutManager.stackFromEnd = true
            rvAyurvedaTips.layoutManager = layoutManager
            // Reads the database synchronously. The list must be filled before the size check
            // below chooses between an adapter and a toast.
            getViewModel().addData(category)
            val animation: LayoutAnimationController =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
            rvAyurvedaTips.layoutAnimation = animation
            try {
                // An empty result, such as a category with no matching rows, shows the no-data
                // toast and leaves the RecyclerView without an adapter.
                if (getViewModel().getArrayListAyurvedaTips().size > 0) {
                    val adapter = YogaTipsMoreAdapter(
                        requireActivity(), getViewModel().getArrayListAyurvedaTips()
                    )
                    rvAyurvedaTips.adapter = adapter
                    adapter.setClickListener(this)
                } else {
                    Toast.makeText(activity, this.getString(R.string.no_data_found_message), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally{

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
        // Requires the host to be a HomeActivity; any other activity makes this cast throw.
        mContext = context as HomeActivity?
    }

    override fun onClick(view: View?, position: Int) {
        // position indexes the same list the adapter was built on, so heading and videoUrl come
        // from the tapped row.
        if (getViewModel().getArrayListAyurvedaTips()!= null && getViewModel().getArrayListAyurvedaTips().size > 0 ) {
            // Without a connection, only a long toast is shown and no activity starts.
            if(Utils.checkInternetConnection(requireActivity())){
                val intent = Intent(requireActivity(), YouTubeActivity::class.java)
                intent.putExtra("title", getViewModel().getArrayListAyurvedaTips().get(position).heading)
                intent.putExtra("video_url", getViewModel().getArrayListAyurvedaTips().get(position).videoUrl)
                startActivity(intent)
            }else{
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.check_internet),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
    companion object{
        /**
         * Copies only the title and category keys; a key missing from the given bundle is stored
         * as null.
         */
        fun newInstance(bundle: Bundle): YogaTipsMoreFragment {
            val args = Bundle()
            val fragment = YogaTipsMoreFragment()
            args.putString("title", bundle.getString("title"))
            args.putString("category", bundle.getString("category"))
            fragment.arguments = args
            return fragment
        }
    }
}
