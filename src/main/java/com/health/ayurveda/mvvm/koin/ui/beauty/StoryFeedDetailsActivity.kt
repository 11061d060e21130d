/*
 * Shows the detail rows for one story. It reads the "title" and "description" extras from the
 * launching intent, puts the title in the toolbar and passes the description to the view model as
 * the lookup code. The rows the view model loads are bound to a vertical RecyclerView with a
 * fall-down layout animation. updateUI registers this activity as the view model's navigator
 * before initUI runs, because addData calls showProgress and hideProgress through it. A banner ad
 * follows the activity's pause, resume and destroy calls, and an interstitial is requested again
 * and shown when back is pressed.
 */
package com.health.ayurveda.mvvm.koin.ui.beauty

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.BaseActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.health.ayurveda.R
import com.health.ayurveda.database.DbManager
import com.health.ayurveda.databinding.ActivityShowDetailsBinding
import com.health.ayurveda.mvvm.koin.adapter.StoryFeedDetailsAdapter
import com.health.ayurveda.mvvm.koin.adapter.ItemClickListener
import com.health.ayurveda.retrofit.ProgressDialogLoader
import com.utils.Logger

import org.koin.androidx.viewmodel.ext.android.viewModel

class StoryFeedDetailsActivity : BaseActivity<ActivityShowDetailsBinding, StoryFeedDetailsActivityViewModel>(), StoryFeedDetailsActivityNavigator, ItemClickListener,View.OnClickListener {

    /**
     * Koin supplies this lazily and getViewModel returns it.
     */
    private val homeViewModel: StoryFeedDetailsActivityViewModel by viewModel()
    private var title: String? = null
    private var description: String? = null
    private var rvStoryFeedDetails: RecyclerView? = null
    private var toolbar: Toolbar? = null
    private var igetValue: Intent? = null
    private var mInterstitialAd: InterstitialAd? = null
    private var mAdView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun initUI() {
        // The view model's addData dereferences dbManager with !!, so it has to be assigned here
        // before addData runs further down.
        DbManager.createInstance(this)
        viewModel.dbManager = DbManager.getInstance()
        mAdView = findViewById<View>(R.id.ad_view) as AdView
        rvStoryFeedDetails = findViewById<View>(R.id.rvStoryFeedDetails) as RecyclerView;
        igetValue = intent

        if (igetValue != null) {
            title = igetValue?.getStringExtra("title")
            description = igetValue?.getStringExtra("description")

            // The toolbar is only looked up and made the action bar when a title extra is present.
            if (title != null) {
                updateToolBarTitle(title!!)
            }
            rvStoryFeedDetails?.setHasFixedSize(true);
            val llm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            rvStoryFeedDetails?.layoutManager = llm;
            // The description extra is used as the code that selects rows from the story_detail
            // table.
            if (description != null) {
                viewModel.addData(description!!)
                val controller = AnimationUtils.loadLayoutAnimation(
                    this,
                    R.anim.layout_animation_fall_down
                )
                rvStoryFeedDetails?.layoutAnimation = controller

                try {
                    // addData catches its own errors, so an empty list means either no matching
                    // rows or a failed query, and both cases end in the toast.
                    if (viewModel.arrayListStoryFeedResponse.size > 0) {
                        val itemAdapter =
                            StoryFeedDetailsAdapter(
                                this,
                                viewModel.arrayListStoryFeedResponse
                            )
                        rvStoryFeedDetails?.adapter = itemAdapter
                    } else {
                        Toast.makeText(
                            this, getString(R.string.no_data_found_message)
                            , Toast.LENGTH_SHORT
                        ).show()

                    }
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }
            }
        }
        // The SDK is initialised before the banner request that googleAdMob sends to mAdView.
        MobileAds.initialize(applicationContext);
        googleAdMob();
        // This interstitial is only preloaded and its listener only logs; displayInterstitial
        // builds a new instance before anything is shown.
        mInterstitialAd = InterstitialAd(this);
        mInterstitialAd?.adUnitId = resources.getString(R.string.ad_unit_id);
        val adRequest = AdRequest.Builder().build();
        mInterstitialAd!!.loadAd(adRequest);

        mInterstitialAd?.adListener = object : AdListener() {

            override fun onAdLoaded() {
                Log.e("Ad loaded", "Ad loaded");

            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("error in ad load", "load error");

            }
        };
    }
    override fun getBindingVariable(): Int = 0
    override fun getLayoutId(): Int = R.layout.activity_story_feed_details
    override fun getViewModel(): StoryFeedDetailsActivityViewModel = homeViewModel

    /**
     * The navigator must be set before initUI, because addData calls showProgress and hideProgress
     * through it.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        homeViewModel.setNavigator(this)
        toolbar?.apply { setUpToolBar(toolbar!!.id, true) }
        initUI()
    }

    /**
     * Makes the toolbar the support action bar and sets the title on both. It enables the up
     * caret, whose click finishes the activity.
     */
    private fun updateToolBarTitle(title: String) {
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        toolbar?.setTitle(title)
        supportActionBar?.setTitle(title)
        if (supportActionBar != null) {
            //for caret drawable
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            toolbar?.setNavigationOnClickListener { finish() }
        }
    }


    override fun onClick(view: View) {
    }

    override fun hideProgress() {
        ProgressDialogLoader.progressdialog_dismiss()
    }

    override fun showProgress() {
        ProgressDialogLoader.progressdialog_creation(this, getString(R.string.loading))
    }

    /**
     * Each call builds and loads a new interstitial, and onAdLoaded shows it once loading
     * finishes, so the ad appears asynchronously after this returns.
     */
    fun displayInterstitial() {


        val adRequest = AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitialAd = InterstitialAd(this);
        mInterstitialAd!!.adUnitId = resources.getString(R.string.ad_unit_id);

        mInterstitialAd!!.loadAd(adRequest);

        mInterstitialAd!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.e("Ad loaded", "Ad loaded");
                if (mInterstitialAd != null && mInterstitialAd!!.isLoaded()) {
                    mInterstitialAd!!.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("error in ad load", "load error");
            }
        };
    }

    /**
     * The interstitial request starts before the default back handling runs.
     */
    override fun onBackPressed() {
        displayInterstitial();
        super.onBackPressed()
    }


    private fun googleAdMob() {
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
    }

    override fun onClick(itemView: View, pos: Int) {

    }

    /**
     * The banner is paused before super.onPause, resumed after super.onResume and destroyed before
     * super.onDestroy.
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


    override fun onDestroy() {
        if (mAdView != null) {
            mAdView!!.destroy()
        }
        super.onDestroy()
    }

    companion object {
        val logger: Logger = Logger.getLogger(StoryFeedDetailsActivity::class.java)
    }

}
