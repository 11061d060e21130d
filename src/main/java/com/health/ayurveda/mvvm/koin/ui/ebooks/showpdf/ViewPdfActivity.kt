/*
 * Shows a PDF whose file path arrives in the launching intent, puts the intent's title on a
 * toolbar, and loads a banner ad and an interstitial ad. updateUI attaches the activity as the
 * view model's navigator and then runs initUI. initUI finds the views, reads the extras, sets up
 * the toolbar, configures the PDF view and starts the ad requests. The banner AdView is paused,
 * resumed and destroyed along with the activity. The page-change and load-complete callbacks
 * registered with the PDF builder are empty.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks.showpdf

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.base.BaseActivity
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.health.ayurveda.R
import com.health.ayurveda.databinding.ActivityShowDetailsBinding
import com.utils.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class ViewPdfActivity : BaseActivity<ActivityShowDetailsBinding?,ViewPdfActivityViewModel>(),
    ViewPdfActivityNavigator,
    OnPageChangeListener,
    OnLoadCompleteListener{
     /**
      * Holds the launching intent once initUI has run and is null before that.
      */
     var intentValue: Intent? = null

    companion object{
        val logger = Logger.getLogger(ViewPdfActivity::class.java)
    }
    /**
     * Banner ad view looked up in initUI; the lifecycle overrides pass pause, resume and destroy
     * to it only when it is non-null.
     */
    private var mAdView: AdView? = null

    /**
     * Resolved lazily through Koin's viewModel delegate; getViewModel hands the same instance to
     * the base class.
     */
    private val homeViewModel:ViewPdfActivityViewModel by viewModel()

    private var pdfView: PDFView? = null

    /**
     * Filled from the STORY_TITLE and STORY_DESCRIPTION extras; the description is used as the
     * file system path of the PDF to show.
     */
    public var storyTitle: String = ""
    public var storyDescription: String? = ""

    /**
     * Assigned only inside updateToolBarTitle, so it is null until an intent has been read.
     */
    private var toolbar: Toolbar? = null
    /**
     * Interstitial ad created and requested in initUI; its listener only writes log lines.
     */
    private var mInterstitialAd: InterstitialAd? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    private fun initUI() {
        // Both lookups are cast with as, so the layout from getLayoutId must contain these ids or
        // the cast throws.
        pdfView = findViewById<View>(R.id.showPdfPDFView) as PDFView
        mAdView = findViewById<View>(R.id.ad_view) as AdView
        intentValue=intent
        if (intentValue != null) {
            storyTitle = intentValue!!.getStringExtra("STORY_TITLE")
            storyDescription = intentValue!!.getStringExtra("STORY_DESCRIPTION")
            updateToolBarTitle(storyTitle)
            // The PDF is configured only when a description path exists; without one the toolbar
            // still gets the title but the viewer stays empty.
            if (null != storyDescription) {
                val file= File(storyDescription!!)
                // Opens on page index 0 and scrolls vertically with swipe enabled. It renders
                // annotations, reports page changes and load completion to this activity and adds
                // a scroll handle. Nothing is read until load() is called.
                pdfView?.fromFile(file)
                    ?.defaultPage(0)!!
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(DefaultScrollHandle(this))
                    .load()
            }
        }

        //Define and initialised Ads Mob//
        MobileAds.initialize(applicationContext)
        // Ads are initialized and requested whether or not an intent with a path was present.
        googleAdMob()
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd?.adUnitId = resources.getString(R.string.ad_unit_id)
        val interstitialAdRequest = AdRequest.Builder().build()
        mInterstitialAd!!.loadAd(interstitialAdRequest)
        // The listener is attached after loadAd has been called and only logs success or failure.
        mInterstitialAd?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.e("Ad loaded", "Ad loaded")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e("error in ad load", "load error")
            }
        }


    }

    private fun googleAdMob() {
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The navigator is set before initUI, so the view model refers to this activity by the time
     * views and ads are set up; setUpToolBar runs only if a toolbar was already found.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        homeViewModel.setNavigator(this)
        toolbar?.let { setUpToolBar(it.id, true) }
        initUI()
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    /**
     * Supplies the layout that must hold showPdfPDFView, ad_view and toolbar, which initUI and
     * updateToolBarTitle look up.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_viewpdf

    }

    override fun getViewModel(): ViewPdfActivityViewModel {
        return homeViewModel
    }

    /**
     * Installs the layout's toolbar as the action bar, sets the title on both and enables the up
     * arrow; tapping the navigation icon finishes the activity.
     */
    private fun updateToolBarTitle(title: String) {
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        toolbar?.setTitle(title)
        supportActionBar?.setTitle(title)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })
        }
    }

    /**
     * The banner is paused before the superclass pause; onResume does the reverse, resuming the
     * banner after the activity.
     */
    override fun onPause() {
        if (mAdView != null) {
            mAdView!!.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (mAdView != null) {
            mAdView!!.resume()
        }
    }

    /**
     * Releases the banner before the activity itself is torn down.
     */
    override fun onDestroy() {
        if (mAdView != null) {
            mAdView!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Required by the listeners registered in initUI; this one and loadComplete are left empty.
     */
    override fun onPageChanged(page: Int, pageCount: Int) {
    }

    override fun loadComplete(nbPages: Int) {
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }


}
