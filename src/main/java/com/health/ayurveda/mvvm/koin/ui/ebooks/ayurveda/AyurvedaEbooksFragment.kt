/*
 * Shows a list of e-books read from the Firestore collection eAyurvedaBooks and opens a tapped
 * book as a PDF. updateUI sets up the RecyclerView and logs an analytics event. When online, it
 * starts googleFireStore, which lists the document IDs and then fetches each document separately.
 * Every fetched document is appended to eBookDataResponses and the list is redrawn. A tap checks
 * connectivity and storage permissions, then hands the book's URL and name to
 * AyurvedaEbooksViewModel.downloadFile, which calls back through the navigator methods here to
 * show progress on the host HomeActivity and open ViewPdfActivity.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks.ayurveda

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.BaseFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.health.ayurveda.R
import com.health.ayurveda.databinding.FragmentAyurvedaEbookBinding
import com.health.ayurveda.mvvm.koin.adapter.EBookListRecyclerAdapter
import com.health.ayurveda.mvvm.koin.adapter.ItemClickListener
import com.health.ayurveda.mvvm.koin.model.EBookDataResponse
import com.health.ayurveda.mvvm.koin.ui.ebooks.showpdf.ViewPdfActivity
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.utils.PermissionsUtil
import com.health.ayurveda.utils.Utils

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as both the ViewModel's navigator and the adapter's click listener, so setNavigator and
 * setClickListener both receive this fragment.
 */
class AyurvedaEbooksFragment : BaseFragment<FragmentAyurvedaEbookBinding, AyurvedaEbooksViewModel>(),
    AyurvedaEbooksNavigator, ItemClickListener {

    /**
     * Supplied lazily by Koin and handed to the base class through getViewModel.
     */
    private val mobileVerificationViewModel: AyurvedaEbooksViewModel by viewModel()
    /**
     * Set in onAttach; every use goes through a null check, so progress calls made while it is
     * null are skipped.
     */
    private var mContext: HomeActivity? = null
    private var recyclerViewShow: RecyclerView? = null
    /**
     * Shared state: the Firestore callbacks append to it, while the adapter and the click handler
     * read from it by position.
     */
    private var eBookDataResponses: ArrayList<EBookDataResponse> = ArrayList()
    private var permissionUtil: PermissionsUtil? = null
    /**
     * Rebuilt by checkPermissionsGranted with the permissions still to request; requestPermission
     * reads it, so it must run after that check.
     */
    private var permissionList: ArrayList<String>? = null
    /**
     * Matched in onRequestPermissionsResult to recognise this fragment's storage request.
     */
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSION = 1

    companion object {
        fun newInstance(bundle: Bundle): AyurvedaEbooksFragment {
            val fragment = AyurvedaEbooksFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun getViewModel(): AyurvedaEbooksViewModel {
        return mobileVerificationViewModel
    }


    override fun getBindingVariable(): Int {
        return 0
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_ayurveda_ebook
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Must come before any download, because downloadFile reports back only through this
        // navigator.
        viewModel.setNavigator(this)
        recyclerViewShow = requireView().findViewById(R.id.recyclerViewShow)
        if (mContext != null) {
            mContext!!.updateToolBarTitle(getString(R.string.health_book))
        }
        recyclerViewShow?.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        recyclerViewShow?.setLayoutManager(layoutManager)
        googleAnalytics()
        // Firestore is queried only when online; the progress shown here is hidden by the first
        // document callback or by the empty and failure branches of googleFireStore.
        if (context?.let {
                Utils.checkInternetConnection(it)
            }!!) {
            if (mContext != null) {
                mContext!!.showProgress()
            }
            context?.let {
                googleFireStore("eAyurvedaBooks")
            }
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.check_internet),
                Toast.LENGTH_LONG
            ).show()
        }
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
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mContext = context as HomeActivity
    }

    override fun onClick(view: View, position: Int) {
        when (view.id) {
            R.id.llDisplayText -> {
                if (context?.let {
                        Utils.checkInternetConnection(it)
                    }!!) {
                    // Downloads only when both the URL and the name of the tapped row are
                    // non-null; otherwise the tap does nothing.
                    eBookDataResponses.get(position).eBookUrl?.let { it1 ->
                        eBookDataResponses.get(position).eBookName?.let { it2 ->
                            initPermission(it1, it2)
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun googleFireStore(fireStoreCollection: String) {
        // Cleared first so that a reload does not keep entries from an earlier query.
        eBookDataResponses.clear()
        FirebaseFirestore.getInstance()
            .collection(fireStoreCollection)
            .get()
            .addOnCompleteListener(OnCompleteListener<QuerySnapshot> { task ->
                if (task.isSuccessful) {
                    // Collects IDs only to detect an empty collection; the book data comes from
                    // one separate get per document, and those callbacks can finish in any order.
                    val list = arrayListOf<String>()
                    for (documentSnapshot in task.result) {
                        list.add(documentSnapshot.id)
                        getFireStoreDocumentData(fireStoreCollection, documentSnapshot.id)

                    }
                    // With no documents, no per-document callback will hide the progress, so it is
                    // hidden here and showDataInList shows the no-data toast.
                    if (list.isEmpty()) {
                        hideProgress()
                        showDataInList()
                    }

                } else {
                    // The list was cleared before the query, so on failure showDataInList normally
                    // ends in the no-data toast.
                    Log.d("ALL_DOC", "Error getting documents: ", task.exception)
                    hideProgress()
                    showDataInList()
                }
            })

    }

    private fun getFireStoreDocumentData(fireStoreCollection: String, fireStoreDocument: String) {


        FirebaseFirestore.getInstance()
            .collection(fireStoreCollection)
            .document(fireStoreDocument)
            .get()
            .addOnCompleteListener(OnCompleteListener<DocumentSnapshot> { task ->
                if (task.isSuccessful) {
                    // A missing field comes back as null. The "" + null concatenation turns a
                    // missing name into the text "null"; a missing URL stays null and opens nothing.
                    val responseMap = task.result
                    if (responseMap != null) {
                        // Each successful document adds one row, so with three documents the
                        // adapter is rebuilt three times and the list grows to 1, 2 and then 3
                        // rows.
                        eBookDataResponses.add(
                            EBookDataResponse(
                                "" + responseMap.getString("eBookName"),
                                responseMap.getString("eBookUrl")
                            )
                        )
                        if (mContext != null) {
                            mContext!!.hideProgress()
                        }
                        showDataInList()
                    }
                } else {
                    // A failed document is skipped; rows from the other documents still appear.
                    hideProgress()
                }
            })
    }

    private fun showDataInList() {
        // requireActivity throws IllegalStateException when a late Firestore callback arrives
        // after the fragment is detached, and the catch keeps that from propagating.
        try {
            if (eBookDataResponses.size>0){
                // A new adapter over the shared list replaces the previous one on every call.
                val eBookListRecyclerAdapter = EBookListRecyclerAdapter(requireActivity(), eBookDataResponses)
                recyclerViewShow!!.adapter = eBookListRecyclerAdapter
                eBookListRecyclerAdapter.setClickListener(this)
                eBookListRecyclerAdapter.notifyDataSetChanged()
            }else{
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_data_found_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Called by the ViewModel with the local file path; STORY_TITLE carries the book name and
     * STORY_DESCRIPTION carries the path for ViewPdfActivity.
     */
    override fun moveToNext(bookName: String, fileName: String) {
        val intent = Intent(activity, ViewPdfActivity::class.java)
        intent.putExtra("STORY_TITLE", bookName)
        intent.putExtra("STORY_DESCRIPTION", fileName)
        startActivity(intent)
    }

    override fun showProgressCustom(message: String) {
        if (mContext != null) {
            mContext!!.showProgressCustom(message)
        }
    }

    private fun googleAnalytics() {
        // Logs SELECT_CONTENT with this class's simple name as SCREEN_NAME each time the view is
        // set up.
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        val bundle: Bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            AyurvedaEbooksFragment::class.java.simpleName
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    private fun initPermission(refDownloadUrl: String, bookName: String) {
        // Runtime permission prompts exist from API 23; on older versions the download starts
        // straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!checkPermissionsGranted()) {
                // After a grant the download does not start on its own; the user has to tap the
                // book again.
                requestPermission()
            } else {
                viewModel.downloadFile(
                    refDownloadUrl,
                    bookName,
                    getString(R.string.please_wait_for_download_pdf)
                )
            }
        } else {
            viewModel.downloadFile(refDownloadUrl, bookName, getString(R.string.please_wait_for_download_pdf))
        }
    }


    private fun checkPermissionsGranted(): Boolean {
        // Returns true only when addPermission has left the list empty, and whatever list it
        // leaves behind is what requestPermission asks for.
        permissionUtil = PermissionsUtil(requireActivity())
        permissionList = ArrayList()
        permissionList = permissionUtil!!.addPermission(
            permissionList,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        permissionList = permissionUtil!!.addPermission(
            permissionList,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        return permissionList!!.size <= 0
    }

    private fun requestPermission() {
        requestPermissions(
            permissionList!!.toTypedArray(),
            REQUEST_CODE_ASK_MULTIPLE_PERMISSION
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSION) {
            val perms = HashMap<String, Int>()
            // Pairs each permission with its result by index, for example WRITE_EXTERNAL_STORAGE
            // with PERMISSION_GRANTED.
            for (i in permissions.indices)
                perms[permissions[i]] = grantResults[i]
            // Falls back to a fresh PermissionsUtil if none has been created yet.
            if ((permissionUtil ?: PermissionsUtil(requireActivity())).checkAllPermissionsGranted(perms)) {
                Toast.makeText(requireActivity(), "Permission Granted", Toast.LENGTH_SHORT).show()
            } else {
                permissionList = ArrayList()
                // Keep the denied permissions for which a rationale can still be shown
                for (key in perms.keys) {
                    if (shouldShowRequestPermissionRationale(key)) {
                        permissionList!!.add(key)
                    }
                }
            }
        }
    }


}
