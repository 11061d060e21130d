/*
 * Shows two lists on one screen: a vertical list of story-feed entries read from the local
 * database through StoryFeedViewModel, and a horizontal list of daily tips fetched from a
 * Firestore collection. updateUI hands the fragment to the view model as its navigator, then
 * setUIData starts the remote fetch, configures both RecyclerViews and loads the local rows.
 * Firestore results collect in dailyTipsResponse, which is re-sorted and rebound after each
 * document arrives. Progress and toolbar calls go to the HomeActivity host captured in onAttach,
 * and item taps open a detail screen for the tapped entry.
 */
package com.health.ayurveda.mvvm.koin.ui.beauty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.BaseFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.health.ayurveda.R
import com.health.ayurveda.database.DbManager
import com.health.ayurveda.databinding.FragmentAyurvedaTipsBinding
import com.health.ayurveda.mvvm.koin.adapter.DailyTipsRecyclerAdapter
import com.health.ayurveda.mvvm.koin.adapter.ItemClickListener
import com.health.ayurveda.mvvm.koin.adapter.StoryFeedAdapter
import com.health.ayurveda.mvvm.koin.model.DailyTipsResponse
import com.health.ayurveda.mvvm.koin.ui.details.DetailsActivity
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.utils.SortByDate
import com.health.ayurveda.utils.Utils

import java.util.Collections

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getViewModel

class StoryFeedFragment : BaseFragment<FragmentAyurvedaTipsBinding, StoryFeedViewModel>(),
        BeautyNavigator, ItemClickListener, View.OnClickListener {

    companion object {
        fun newInstance(bundle: Bundle): StoryFeedFragment {
            val args = Bundle()
            val fragmentAllBusiness = StoryFeedFragment()
            fragmentAllBusiness.arguments = args
            return fragmentAllBusiness
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_story_feed
    }

    override fun onClick(v: View?) {

    }

    override fun getBindingVariable(): Int = 0

    /**
     * Set in onAttach and null before that, so the null-safe calls on it do nothing until the
     * fragment is attached.
     */
    private var mContext: HomeActivity? = null
    private var rvAyurvedaTips: RecyclerView? = null
    private var rvDailyTips: RecyclerView? = null
    /**
     * Resolved through Koin on first access; LazyThreadSafetyMode.NONE skips locking, so it is
     * meant to be read from one thread.
     */
    private val dailyTipsViewModel: StoryFeedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(StoryFeedViewModel::class)
    }
    /**
     * Cleared at the start of each fetch and appended to as each document callback completes, so
     * its positions match the daily-tips adapter.
     */
    private val dailyTipsResponse: MutableList<DailyTipsResponse> = ArrayList()


    override fun getViewModel(): StoryFeedViewModel = dailyTipsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before setUIData, because addData calls navigator.showProgress
        // and hideProgress.
        dailyTipsViewModel.setNavigator(this)
        setUIData()
    }

    private fun setUIData() {
        // createInstance must run before getInstance, and dbManager must be assigned before
        // viewModel.addData runs.
        DbManager.createInstance(activity)
        viewModel.dbManager = DbManager.getInstance()
        rvAyurvedaTips = requireView().findViewById(R.id.rvAyurvedaTips)
        rvDailyTips = requireView().findViewById(R.id.rvDailyTips)

        mContext?.updateToolBarTitle(getString(R.string.home))

        val context: Context = requireActivity()

        // Only the Firestore fetch depends on connectivity; the local story feed below loads
        // either way.
        if (Utils.checkInternetConnection(context)) {
            mContext?.showProgress()
            googleFireStore("dailyTips")
        } else {
            Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_LONG).show()
        }

        rvAyurvedaTips?.setHasFixedSize(true)
        val layoutManagerCategory = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvAyurvedaTips?.layoutManager = layoutManagerCategory

        // The Firestore listeners run after this method returns, so this layout manager is in
        // place before showDataInList sets an adapter.
        rvDailyTips?.setHasFixedSize(true)
        val layoutManagerCategory1 = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvDailyTips?.layoutManager = layoutManagerCategory1
        rvDailyTips?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL))
        // Fills arrayListStoryFeedResponse synchronously, so the size check below sees the loaded
        // rows.
        viewModel.addData()
        val animation = AnimationUtils.loadLayoutAnimation(context,
                R.anim.layout_animation_fall_down)
        rvAyurvedaTips?.layoutAnimation = animation
        try {
            if (viewModel.arrayListStoryFeedResponse.size > 0) {
                val storyFeedAdapter = StoryFeedAdapter(requireActivity(), viewModel.arrayListStoryFeedResponse)
                rvAyurvedaTips?.adapter = storyFeedAdapter
                storyFeedAdapter.setClickListener(this)
            } else {
                Toast.makeText(context, getString(R.string.no_data_found_message), Toast.LENGTH_SHORT).show()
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
        // The host must be a HomeActivity; any other activity makes this cast throw
        // ClassCastException.
        mContext = context as HomeActivity
    }

    override fun onClick(view: View?, position: Int) {

        // Taps on llDailyTips index dailyTipsResponse; every other view, including a null one,
        // indexes the story-feed list instead.
        if (view != null && view.id == R.id.llDailyTips) {
            if (dailyTipsResponse.isNotEmpty() && dailyTipsResponse.size > 0) {
                val intent = Intent(activity, DetailsActivity::class.java)
                intent.putExtra("title", dailyTipsResponse[position].storyTitle)
                intent.putExtra("description", dailyTipsResponse[position].storyDescription)
                intent.putExtra("video_url", dailyTipsResponse[position].videoUrl)
                startActivity(intent)
            }
        } else if (viewModel.arrayListStoryFeedResponse.size > 0) {
            val intent = Intent(activity, StoryFeedDetailsActivity::class.java)
            intent.putExtra("title", viewModel.arrayListStoryFeedResponse[position].title)
            // The story entry's code field is sent under the description key.
            intent.putExtra("description", viewModel.arrayListStoryFeedResponse[position].code)
            startActivity(intent)
        }
    }

    private fun googleFireStore(collection: String) {

        // Clearing first keeps a repeated fetch from duplicating entries.
        dailyTipsResponse.clear()
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection(collection).get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val strArrayListDocument: ArrayList<String> = ArrayList()
                val querySnapshot = task.result
                // Each document ID starts its own fetch; the IDs are collected only to detect an
                // empty collection, which would otherwise never hide progress or reach
                // showDataInList.
                for (doc in querySnapshot!!) {
                    strArrayListDocument.add(doc.id)
                    getFireStoreDocumentData(collection, doc.id)
                }
                if (strArrayListDocument.isEmpty()) {
                    mContext?.hideProgress()
                    showDataInList()
                }
            } else {
                // The list was just cleared, so showDataInList shows the no-data toast here.
                Log.d("ALL_DOC", "Error getting documents: ", task.exception)
                mContext?.hideProgress()
                showDataInList()
            }
        }
    }

    private fun getFireStoreDocumentData(collection: String, document: String) {

        val firestore = FirebaseFirestore.getInstance()
        firestore.collection(collection).document(document).get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val document1 = task.result
                if (document1 != null) {
                    // Prefixing with an empty string gives non-null Strings; a missing field
                    // becomes the text "null".
                    dailyTipsResponse.add(DailyTipsResponse("" + document1.getString("storyTitle"),
                            "" + document1.getString("storyDescription"),
                            "" + document1.getString("videoUrl"),
                            "" + document1.getString("updatedDate")))

                    // This runs per document, so with three documents progress hides on the first
                    // arrival and the list is rebuilt three times; a failed document fetch hides
                    // progress but adds nothing.
                    mContext?.hideProgress()
                    showDataInList()
                }
            } else {
                mContext?.hideProgress()
            }
        }
    }

    private fun showDataInList() {
        try {
            if (dailyTipsResponse.size > 0) {
                // Sorting before reversing on every call gives the same order however many times
                // the list was reversed before.
                Collections.sort(dailyTipsResponse, SortByDate())
                dailyTipsResponse.reverse()
                val dailyTipsRecyclerAdapter = DailyTipsRecyclerAdapter(requireActivity(), dailyTipsResponse)
                // A new adapter is built on each call rather than updating the existing one.
                rvDailyTips!!.adapter = dailyTipsRecyclerAdapter
                dailyTipsRecyclerAdapter.setClickListener(this)
                dailyTipsRecyclerAdapter.notifyDataSetChanged()
            } else {
                Toast.makeText(requireActivity(), getString(R.string.no_data_found_message), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
