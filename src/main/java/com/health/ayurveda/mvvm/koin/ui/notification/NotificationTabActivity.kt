/*
 * Notification list screen that loads saved notifications from the local database through its view
 * model, shows them in a RecyclerView, and lets each row open a details screen or be shared as
 * plain text. updateUI sets the view model's navigator and then runs initUI, which creates the
 * DbManager instance, gives it to the view model and calls addData before any list is built. The
 * activity and the adapter both read viewModel.arrayListAdd, so click positions index that same
 * reversed list. A banner ad follows the activity lifecycle, and an interstitial is loaded and
 * shown on screen setup and again on back press.
 */
package com.health.ayurveda.mvvm.koin.ui.notification

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.BaseActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.health.ayurveda.R
import com.health.ayurveda.database.DbManager
import com.health.ayurveda.databinding.NotificationActivityBinding
import com.health.ayurveda.mvvm.koin.adapter.ItemClickListener
import com.health.ayurveda.mvvm.koin.adapter.NotificationListRecyclerAdapter
import com.health.ayurveda.mvvm.koin.model.NotificationData
import com.health.ayurveda.mvvm.koin.ui.details.DetailsActivity
import com.health.ayurveda.retrofit.ProgressDialogLoader
import com.utils.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationTabActivity : BaseActivity<NotificationActivityBinding, NotificationTabViewModel>()
    , NotificationTabNavigator, ItemClickListener, View.OnClickListener {

    private var mAdView: AdView? = null
    /**
     * Set when an interstitial finishes loading and cleared when it fails to load, is dismissed or
     * fails to show.
     */
    var mInterstitialAd: InterstitialAd? = null

    override fun getBindingVariable(): Int = 0
    override fun getLayoutId(): Int = R.layout.notification_activity
    /**
     * Koin supplies this instance, and getViewModel returns it, so viewModel and
     * notificationTabViewModel are the same object.
     */
    private val notificationTabViewModel: NotificationTabViewModel by viewModel()

    companion object {
        val logger = Logger.getLogger(NotificationTabActivity::class.java)
    }

    private var toolbar: Toolbar? = null
    private var recyclerViewShow: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.error("onCreate")
    }

    private fun initUI() {
        // The view model's addData dereferences dbManager with !!, so the instance must be created
        // and assigned here before addData runs below.
        DbManager.createInstance(this)
        viewModel.dbManager = DbManager.getInstance()

        mAdView = findViewById<View>(R.id.ad_view) as AdView
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        recyclerViewShow = findViewById<View>(R.id.recyclerViewShow) as RecyclerView

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.notification)

        // supportActionBar was already dereferenced with !! above, so a null action bar throws
        // before this check is reached.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            toolbar?.setNavigationOnClickListener { finish() }
        }

        MobileAds.initialize(this)
        googleAdMob()
        displayInterstitial()

        // addData clears the list before refilling it, so each call rebuilds the rows instead of
        // appending duplicates.
        viewModel.addData()

        recyclerViewShow?.setHasFixedSize(true)
        val manager = LinearLayoutManager(this)
        recyclerViewShow?.setLayoutManager(manager)
        val adapter: NotificationListRecyclerAdapter

        try {
            if (viewModel.arrayListAdd.size > 0) {
                // Reverses the list in place, so rows the query returned as A, B, C are shown and
                // indexed as C, B, A. Position 0 in onClick is then the row the query returned
                // last.
                viewModel.arrayListAdd.reverse()
                adapter = NotificationListRecyclerAdapter(this, viewModel.arrayListAdd)
                recyclerViewShow?.setAdapter(adapter)
                adapter.setClickListener(this)
            } else {
                // An empty result, including one left by a database error caught in addData,
                // leaves the RecyclerView without an adapter and only shows this message.
                Toast.makeText(this, getString(R.string.no_data_found_message), Toast.LENGTH_SHORT).show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun replaceFragment(fragment: Fragment) {
        // The fragment's simple class name is used as both the fragment tag and the back stack
        // entry name. commitAllowingStateLoss lets the commit go through after the state has been
        // saved, at the cost of the transaction not being restored.
        val backStateName: String = fragment::class.java.simpleName
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContent, fragment, backStateName)
            .addToBackStack(backStateName)
            .commitAllowingStateLoss()
    }

    fun updateToolBarTitle(title: String) {
        toolbar?.title = title
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun showProgress() {
        ProgressDialogLoader.progressdialog_creation(this, getString(R.string.loading))
    }

    override fun hideProgress() {
        ProgressDialogLoader.progressdialog_dismiss()
    }

    override fun getViewModel(): NotificationTabViewModel {
        return notificationTabViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set before initUI because addData calls navigator.hideProgress when it
        // catches an exception.
        notificationTabViewModel.setNavigator(this)
        toolbar?.let { setUpToolBar(it.id, true) }
        initUI()
    }

    /**
     * The OK button has an empty handler, so it only dismisses the dialog, and
     * setCancelable(false) leaves that button as the only way to close it.
     */
    fun showAlertBOX(msg: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, id ->
            }
        alertDialogBuilder.show()
    }

    /**
     * Row click callback from the adapter. position indexes the reversed arrayListAdd, the same
     * list the adapter was given.
     */
    override fun onClick(view: View, position: Int) {
        when (view.id) {
            R.id.llDisplayText -> {
                if (viewModel.arrayListAdd != null && viewModel.arrayListAdd.size > 0)
                {
                    // Only the title and description of the tapped notification are passed, under
                    // the extra keys "title" and "description".
                    val intent = Intent(this@NotificationTabActivity, DetailsActivity::class.java)
                    intent.putExtra(
                        "title",
                        viewModel.arrayListAdd[position].notificationTitle
                    )
                    intent.putExtra(
                        "description",
                        viewModel.arrayListAdd[position].notificationDesc
                    )
                    startActivity(intent)
                }
            }
            R.id.shareBtn -> {
                val notificationData: NotificationData
                // Unlike the row branch, this branch does not check the list size before indexing
                // it.
                notificationData = viewModel.arrayListAdd.get(position)
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.app_name)
                    )
                    var text = notificationData.notificationTitle + "\n"
                    // trimIndent works on the text after the title and the share_app string are
                    // inserted, so line breaks or leading spaces inside those values change what
                    // gets trimmed. The result is the title, then the share_app text, then the
                    // store link added below.
                    text = """
                           $text
                           ${getString(R.string.share_app)}
                           
                           """.trimIndent()
                    text = """
                           ${text}https://play.google.com/store/apps/details?id=com.health.ayurveda 
                           
                           """.trimIndent()
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                    // A chooser is started rather than the bare ACTION_SEND intent, so the user
                    // picks the target app each time. Any exception while sharing is swallowed
                    // with no message.
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.choose_one)
                        )
                    )
                } catch (e: Exception) {
                }
            }
            else -> {
            }
        }
    }

    override fun onClick(view: View?) {

    }


    override fun onBackPressed() {
        // The load is asynchronous and super.onBackPressed runs right away, so if the ad arrives
        // it is shown from onAdLoaded after the screen has started to close.
        displayInterstitial()
        super.onBackPressed()
    }

    private fun googleAdMob() {
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
    }

    override fun onPause() {
        // The banner is paused before super.onPause, resumed after super.onResume and destroyed
        // before super.onDestroy, so it only runs while the activity is in the foreground.
        mAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView?.resume()
    }

    override fun onDestroy() {
        mAdView?.destroy()
        super.onDestroy()
    }


    /**
     * Every call sends a new load request. The ad is shown as soon as it loads rather than being
     * kept for later, and the field only tracks the latest ad.
     */
    fun displayInterstitial() {
        MobileAds.initialize(this) {}
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this@NotificationTabActivity, getString(R.string.ad_unit_id),adRequest, object: InterstitialAdLoadCallback(){
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {

                mInterstitialAd = interstitialAd
                mInterstitialAd?.show(this@NotificationTabActivity)
                // The content callback is attached after show is called. Its dismiss and failure
                // handlers only clear mInterstitialAd.
                interstitialAd.fullScreenContentCallback = object: FullScreenContentCallback(){
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        mInterstitialAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        mInterstitialAd = null

                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                    }
                }
            }
        })

    }



}
