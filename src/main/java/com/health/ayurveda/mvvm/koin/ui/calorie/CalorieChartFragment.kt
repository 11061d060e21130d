/*
 * Shows a calorie chart as a vertical list of calorie, food and quantity rows read from a
 * Firestore collection, inside a HomeActivity host. When updateUI runs, it registers this fragment
 * as the view model's navigator, sets up the list, logs an analytics event and, when online,
 * starts googleFireStore. That method lists the collection's document ids and calls
 * getFireStoreDocumentData once per id. Each finished read appends to the shared
 * calorieChartDataResponse list and calls showDataInList, which rebuilds the adapter. Progress and
 * toolbar calls go to the host stored by onAttach, so they only reach the screen after attachment.
 */
package com.health.ayurveda.mvvm.koin.ui.calorie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.health.ayurveda.R
import com.health.ayurveda.databinding.FragmentAyurvedaEbookBinding
import com.health.ayurveda.mvvm.koin.adapter.CalorieChartRecyclerAdapter
import com.health.ayurveda.mvvm.koin.adapter.ItemClickListener
import com.health.ayurveda.mvvm.koin.model.CalorieChartDataResponse
import com.health.ayurveda.mvvm.koin.ui.ebooks.showpdf.ViewPdfActivity
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves both as the navigator that CalorieChartViewModel calls back into and as the click
 * listener set on each list adapter.
 */
class CalorieChartFragment : BaseFragment<FragmentAyurvedaEbookBinding, CalorieChartViewModel>(),
    CalorieChartNavigator, ItemClickListener {

    /**
     * Set in onAttach, so it is null before attachment, and progress or toolbar calls made then do
     * nothing.
     */
    private var mContext: HomeActivity? = null


    private val mobileVerificationViewModel: CalorieChartViewModel by viewModel()
    private var recyclerViewShow: RecyclerView? = null

    /**
     * Shared by every document read callback, cleared when a fetch starts, and passed by reference
     * to each adapter that showDataInList creates.
     */
    private val calorieChartDataResponse = ArrayList<CalorieChartDataResponse>()

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_calorie_chart
    }

    override fun getViewModel(): CalorieChartViewModel {
        return mobileVerificationViewModel
    }

    /**
     * The navigator is registered before any fetch, so progress callbacks already reach this
     * fragment; when offline no Firestore read runs and only a toast appears.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        mobileVerificationViewModel.setNavigator(this)
        recyclerViewShow = requireView().findViewById(R.id.recyclerViewShow)
        mContext?.updateToolBarTitle(getString(R.string.calorie_chart_title))
        if (recyclerViewShow != null) {
            recyclerViewShow!!.setHasFixedSize(true)
        }
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        if (recyclerViewShow != null) {
            recyclerViewShow!!.setLayoutManager(linearLayoutManager)
        }
        googleAnalytics()
        if (Utils.checkInternetConnection(requireActivity())) {
            if (mContext != null) {
                mContext!!.showProgress()
            }
            googleFireStore("calorie_chart")
        } else {
            Toast.makeText(activity, getString(R.string.check_internet), Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        fun newInstance(bundle: Bundle): CalorieChartFragment {
            val fragment = CalorieChartFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun hideProgress() {
        if (mContext != null) {
            mContext!!.hideProgress()
        }
    }

    override fun showProgress() {
        if (mContext != null) {
            mContext!!.showProgress()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires a HomeActivity host; attaching to any other activity throws
        // ClassCastException.
        mContext = context as HomeActivity
    }

    override fun onClick(view: View, position: Int) {
        when (view.id) {
        }
    }

    // Lists the collection, then loads each of its documents separately
    private fun googleFireStore(fireStoreCollection: String) {
        // Clearing first stops a repeated fetch from appending a second copy of every row.
        calorieChartDataResponse.clear()
        val db = FirebaseFirestore.getInstance()
        db.collection(fireStoreCollection).get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val queryResult: MutableList<String> = ArrayList()
                    for (document in task.result) {
                        queryResult.add(document.id)
                        // Each document gets its own read, so rows are appended in whatever order
                        // those reads complete, not in query order. With an empty collection or a
                        // failed query no read runs, so progress is hidden and the no-data message
                        // shown here.
                        getFireStoreDocumentData(fireStoreCollection, document.id)
                    }
                    if (queryResult.isEmpty()) {
                        mContext?.hideProgress()
                        showDataInList()
                    }
                } else {
                    Log.d("ALL_DOC", "Error getting documents: ", task.exception)
                    mContext?.hideProgress()
                    showDataInList()
                }
            }
    }

    private fun getFireStoreDocumentData(
        fireStoreCollection: String,
        fireStoreDocument: String,
    ) {
        val db = FirebaseFirestore.getInstance()
        db.collection(fireStoreCollection)
            .document(fireStoreDocument)
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val document = task.result
                    if (document != null) {
                        // Concatenating with "" turns a missing field into the text "null", so a
                        // document without a food field still adds a row.
                        val data = CalorieChartDataResponse(
                            "" + document.getString("calorie"),
                            "" + document.getString("food"),
                            "" + document.getString("quantity")
                        )
                        calorieChartDataResponse.add(data)
                        // Every successful read hides progress and redraws the whole list, so with
                        // three documents the adapter is built three times and progress ends after
                        // the first.
                        mContext?.hideProgress()
                        showDataInList()
                    }
                } else {
                    // A failed single read only hides progress; rows from the other reads still
                    // arrive and are shown.
                    mContext?.hideProgress()
                }
            }
    }

    /**
     * Builds a new adapter over the current rows each time it runs, or shows a short toast when
     * there are none; any exception here is printed and not rethrown.
     */
    private fun showDataInList() {
        try {
            if (calorieChartDataResponse.size > 0) {
                val adapter =
                    CalorieChartRecyclerAdapter(
                        requireActivity(),
                        calorieChartDataResponse
                    )
                recyclerViewShow!!.adapter = adapter
                adapter.setClickListener(this@CalorieChartFragment)
                adapter.notifyDataSetChanged()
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

    /**
     * Opens the PDF viewer with the two strings passed as the STORY_TITLE and STORY_DESCRIPTION
     * extras.
     */
    override fun moveToNext(bookName: String, fileName: String) {
        val viewPdfActivityIntent = Intent(requireActivity(), ViewPdfActivity::class.java)
        viewPdfActivityIntent.putExtra("STORY_TITLE", bookName)
        viewPdfActivityIntent.putExtra("STORY_DESCRIPTION", fileName)
        startActivity(viewPdfActivityIntent)
    }

    override fun showProgressCustom(message: String) {
        if (mContext != null) {
            mContext!!.showProgressCustom(message)
        }
    }

    /**
     * Logs one select_content event per updateUI, with this class's simple name as the screen
     * name.
     */
    private fun googleAnalytics() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, CalorieChartFragment::class.java.simpleName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }
}
