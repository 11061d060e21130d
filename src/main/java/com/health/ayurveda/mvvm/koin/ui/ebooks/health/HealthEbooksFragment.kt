/*
 * Shows a list of health e-books read from a Firestore collection, saves each entry to a local
 * Room table and opens a tapped book as a PDF. updateUI sets up the list and starts the fetch;
 * googleFireStore lists the document ids, and getFireStoreDocumentData reads each one, appends it
 * to eBookDataResponses and rebuilds the adapter each time. A tap goes through initPermission,
 * which checks storage permissions, then downloadFile, which reuses a file already on disk or
 * downloads it before moveToNext starts ViewPdfActivity. The host must be a HomeActivity, because
 * onAttach casts to it and the progress and toolbar calls go through it.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks.health

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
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
import com.google.firebase.storage.FirebaseStorage
import com.health.ayurveda.R
import com.health.ayurveda.databinding.FragmentHealthEbookBinding
import com.health.ayurveda.mvvm.koin.adapter.EBookListRecyclerAdapter
import com.health.ayurveda.mvvm.koin.adapter.ItemClickListener
import com.health.ayurveda.mvvm.koin.model.EBookDataResponse
import com.health.ayurveda.mvvm.koin.persitence.AppDataBase
import com.health.ayurveda.mvvm.koin.persitence.room.HealthPdfBookEntity
import com.health.ayurveda.mvvm.koin.ui.ebooks.showpdf.ViewPdfActivity
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.utils.PermissionsUtil
import com.health.ayurveda.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File

class HealthEbooksFragment : BaseFragment<FragmentHealthEbookBinding, HealthEbooksViewModel>(), HealthEbooksNavigator, ItemClickListener {
    /**
     * Set in onAttach; until then every mContext?. call does nothing, while the mContext!! calls
     * inside the coroutines throw if the fragment is not attached.
     */
    private var mContext: HomeActivity? = null
    private var permissionList: ArrayList<String>? = null
    /**
     * The list the adapter is built from, so onClick can index it by adapter position; entries
     * arrive in the order the document reads complete, not in query order.
     */
    val eBookDataResponses: ArrayList<EBookDataResponse> = ArrayList()
    private var recyclerViewShow: RecyclerView? = null
    /**
     * Only read by the logging coroutine in updateUI; the local rows are never shown in the list.
     */
    private var eBookData: List<HealthPdfBookEntity>? = null

    /**
     * Matched in onRequestPermissionsResult to pick out this fragment's own permission request.
     */
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSION = 1
    private var permissionUtil: PermissionsUtil? = null

    /**
     * Created on first access without locking, and getViewModel returns this same instance.
     */
    private val mobileVerificationViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(HealthEbooksViewModel::class) }
    override fun getBindingVariable(): Int = 0

    override fun getViewModel(): HealthEbooksViewModel {
        return mobileVerificationViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_health_ebook
    }


    override fun updateUI(savedInstanceState: Bundle?) {
        // Set before anything else, so callbacks from the view model reach this fragment.
        mobileVerificationViewModel.setNavigator(this)

        recyclerViewShow = requireView().findViewById(R.id.recyclerViewShow)

        //update tool bar title
        mContext?.updateToolBarTitle(getString(R.string.health_book))
        recyclerViewShow?.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        recyclerViewShow?.layoutManager = mLayoutManager

        googleAnalytics()
        // Offline, only a toast is shown and the list stays empty, because the cached rows are not
        // loaded into the adapter.
        if (Utils.checkInternetConnection(requireActivity())) {
            mContext?.showProgress()
            googleFireStore("eHealthBook")
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.check_internet),
                Toast.LENGTH_LONG
            ).show()
        }
        //load data from Local db
        GlobalScope.launch(Dispatchers.Default) {
            // Runs on Dispatchers.Default, off the main thread; the rows are only written to the
            // log.
            eBookData = AppDataBase.getInstance(mContext!!).recipeDao.getAlphabetizedWords()
            if (eBookData!!.size > 0) {
                for (i in eBookData!!.indices) {
                    Log.e("DATA:", eBookData!![i].eBookUrl)
                    Log.e("DATA:", eBookData!![i].eBookName)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance(bundle: Bundle): HealthEbooksFragment {
            val args = Bundle()

            val dataFisFragment = HealthEbooksFragment()
            dataFisFragment.arguments = args
            return dataFisFragment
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
        // Throws ClassCastException if the fragment is attached to any activity other than
        // HomeActivity.
        this.mContext = context as HomeActivity
    }

    /**
     * Only taps on llDisplayText are handled; a row whose URL or name is null does nothing, and a
     * tap while offline only shows a toast.
     */
    override fun onClick(view: View, position: Int) {
        when (view.id) {
            R.id.llDisplayText -> {
                if (Utils.checkInternetConnection(requireActivity())) {
                    val eBookUrl = eBookDataResponses[position].eBookUrl
                    if (eBookUrl != null) {
                        val bookName = eBookDataResponses[position].eBookName
                        if (bookName != null) {
                            initPermission(eBookUrl, bookName)
                        }
                    }

                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.check_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }


    }

    private fun googleFireStore(fireStoreCollection: String) {

        // Cleared first so that a repeated fetch does not append the same books a second time.
        eBookDataResponses.clear()
        FirebaseFirestore.getInstance().collection(fireStoreCollection)
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val list: MutableList<String> = ArrayList<String>()
                    // Each id starts a separate document read, so a collection of three documents
                    // gives three reads and three list rebuilds, with sizes 1, 2 and 3.
                    for (document in task.result!!) {
                        list.add(document.id)
                        getFireStoreDocumentData(fireStoreCollection, document.id)
                    }
                    // Progress is hidden here only for an empty collection; otherwise each
                    // document read hides it, and showDataInList shows the no-data toast.
                    if (list.isEmpty()) {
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

    /**
     * Each successful read adds one entry to the in-memory list and one row to Room; a failed read
     * only hides the progress and adds nothing.
     */
    private fun getFireStoreDocumentData(
        fireStoreCollection: String,
        fireStoreDocument: String
    ) {
        FirebaseFirestore.getInstance().collection(fireStoreCollection)
            .document(fireStoreDocument)
            .get()
            .addOnCompleteListener(OnCompleteListener<DocumentSnapshot?> { task ->
                if (task.isSuccessful) {

                    val document = task.result
                    if (document != null) {
                        // String concatenation turns a missing name into the text "null", while a
                        // missing URL stays null, so its row opens nothing. The Room row below
                        // stores "" for a missing name and keeps a missing URL as null.
                        eBookDataResponses.add(
                            EBookDataResponse(
                                "" + document.getString("eBookName"),
                                document.getString("eBookUrl")
                            )
                        )
                        val contact = HealthPdfBookEntity(
                            document.getString("eBookName") ?: "",
                            document.getString("eBookUrl")
                        )
                        //save data to Local db
                        GlobalScope.launch(Dispatchers.Default) {
                            // Runs on Dispatchers.Default; mContext!! throws if the fragment has
                            // been detached by the time the coroutine runs.
                            AppDataBase.getInstance(mContext!!).recipeDao.insert(contact)
                        }
                        // Hidden after the first document that arrives, even while the others are
                        // still loading.
                        mContext?.hideProgress()
                        showDataInList()
                    }
                } else {
                    mContext?.hideProgress()
                }
            })
    }

    /**
     * Builds a new adapter on every call; when the list is empty it shows a toast instead.
     */
    internal fun showDataInList() {

        try {
            if (eBookDataResponses.size > 0) {
                val adapter = EBookListRecyclerAdapter(requireActivity(), eBookDataResponses)
                recyclerViewShow!!.adapter = adapter
                adapter.setClickListener(this)
                adapter.notifyDataSetChanged()
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_data_found_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // Catches, for example, requireActivity throwing once the fragment is detached, or
            // recyclerViewShow being null before updateUI has run.
            e.printStackTrace()
        }
    }

    private fun downloadFile(refDownloadUrl: String, bookName: String) {
        // Books are kept in a Download/Health folder under external storage, so a book downloaded
        // once is found again by its file name.
        val externalStorageDirectory = Environment.getExternalStorageDirectory().absolutePath
        val mydir = File(externalStorageDirectory, "Download/Health")

        if (!mydir.exists()) {
            mydir.mkdirs()
        }
        // file name is the last path segment of the url
        val fileName = refDownloadUrl.split("/".toRegex()).toTypedArray()
        val pdfFileName = fileName[fileName.size - 1]
        val file = File(mydir, pdfFileName)

        // When Utils.isFileExisit reports the file as present, the viewer opens without a
        // download.
        if (Utils.isFileExisit(mydir, pdfFileName)) {
            moveToNext(bookName, file.toString())
        } else {
            mContext?.showProgressCustom(getString(R.string.please_wait_for_download_pdf))
            val firebaseStorage = FirebaseStorage.getInstance()
            val islandRef = firebaseStorage.getReferenceFromUrl(refDownloadUrl)
            // getFile writes into the local file; on success the viewer opens, and on failure the
            // error is only logged and the progress is hidden.
            islandRef.getFile(file)
                .addOnSuccessListener {
                    moveToNext(bookName, file.toString())
                    mContext?.hideProgress()

                }.addOnFailureListener { exception -> // Handle any errors

                    Log.e("pdfDowloaded", "file not created $exception")
                    mContext?.hideProgress()

                }
        }

    }

    private fun moveToNext(bookName: String, pdfFileName: String) {
        val intent = Intent(requireActivity(), ViewPdfActivity::class.java)
        intent.putExtra("STORY_TITLE", bookName)
        // The full local path of the PDF is sent under the STORY_DESCRIPTION key, with the book
        // name under STORY_TITLE.
        intent.putExtra("STORY_DESCRIPTION", pdfFileName)

        startActivity(intent)
    }

    private fun googleAnalytics() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        val bundle = Bundle()
        bundle.putString(
            "screen_name",
            HealthEbooksFragment::class.java.simpleName
        )
        // Logs a select_content event with this class name as screen_name each time updateUI runs.
        firebaseAnalytics.logEvent("select_content", bundle)
    }


    //iniciaizng permission
    private fun initPermission(refDownloadUrl: String, bookName: String) {
        // Below API 23, storage permissions are granted at install time, so the download starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Run time permissions required only for marshmallow
            if (!checkPermissionsGranted()) {//If permissions not granted request permission
                // No download is started after the request; the user has to tap the book again
                // once the permissions are granted.
                requestPermission()
            } else
                downloadFile(refDownloadUrl, bookName)

        } else {
            downloadFile(refDownloadUrl, bookName)
        }
    }

    /**
     * Rebuilds permissionList from the two addPermission calls and returns true only when the list
     * ends up empty; requestPermission relies on this list, so this must run first. If activity is
     * null, permissionUtil and the list become null and the !! throws.
     */
    private fun checkPermissionsGranted(): Boolean {
        permissionUtil = activity?.let { PermissionsUtil(it) }
        permissionList = ArrayList()

        permissionList = permissionList?.let {
            permissionUtil?.addPermission(
                it,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        permissionList = permissionList?.let {
            permissionUtil?.addPermission(
                it,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        return permissionList!!.size <= 0
    }

    private fun requestPermission() {
        // Requests whatever checkPermissionsGranted left in permissionList.
        requestPermissions(
            permissionList!!.toTypedArray(),
            REQUEST_CODE_ASK_MULTIPLE_PERMISSION
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSION) {
            val permissionResults = HashMap<String, Int>()
            // Pairs each permission with its grant result by index, giving the map that
            // checkAllPermissionsGranted reads.
            for ((index, permission) in permissions.withIndex()) {
                permissionResults[permission] = grantResults[index]
            }

            // A fragment recreated while the dialog was up has no permissionUtil of its own yet.
            if ((permissionUtil ?: PermissionsUtil(requireActivity())).checkAllPermissionsGranted(permissionResults)) {
                Toast.makeText(requireActivity(), "Permission Granted", Toast.LENGTH_SHORT).show()

            } else {
                // Keeps only the permissions for which a rationale should be shown, so any
                // permission denied with "don't ask again" drops out of the list.
                permissionList = ArrayList()
                for ((permission) in permissionResults) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        permissionList!!.add(permission)
                    }
                }
            }
        }
    }

}
