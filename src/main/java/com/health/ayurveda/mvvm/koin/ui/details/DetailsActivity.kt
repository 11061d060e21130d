/*
 * Shows one entry passed in through intent extras (a title, a description and an optional video
 * link), along with a banner ad, a share menu and a button that opens the video screen. updateUI
 * registers the navigator and then calls initUI. initUI copies the extras into the view model,
 * fills the views and toolbar, and starts loading ads. The share action and the video button later
 * read those view model fields, so they rely on initUI having run first. The banner follows the
 * activity lifecycle, and pressing back starts loading an interstitial before normal back
 * handling.
 */
package com.health.ayurveda.mvvm.koin.ui.details

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.base.BaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.health.ayurveda.R
import com.health.ayurveda.databinding.ActivityShowDetailsBindingImpl
import com.health.ayurveda.mvvm.koin.ui.youtube.YouTubeActivity
import com.health.ayurveda.utils.Utils
import com.utils.Logger

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements the empty details navigator and also handles clicks on the video button itself.
 */
class DetailsActivity : BaseActivity<ActivityShowDetailsBindingImpl, DetailsActivityViewModel>(),
    DetailsActivityNavigator, View.OnClickListener {
    companion object {
        val logger = Logger.getLogger(DetailsActivity::class.java)
    }

    /**
     * Koin creates this on first access. LazyThreadSafetyMode.NONE skips locking, so it should
     * only be touched from the main thread. The getViewModel() override below returns this same
     * instance.
     */
    private val homeViewModel: DetailsActivityViewModel by lazy(LazyThreadSafetyMode.NONE)
    {
        getViewModel(
            DetailsActivityViewModel::class
        )
    }
    private var txtTitle: TextView? = null
    private var txtDescDetails: TextView? = null
    private var btnYouTubeVideo: Button? = null
    private var toolbar: Toolbar? = null

    /**
     * Holds an interstitial only between its load and its dismissal or failure. Each callback that
     * ends it sets this back to null.
     */
    var mInterstitialAd: InterstitialAd? = null
    private var mAdView: AdView? = null


    private fun initUI() {
        txtTitle = findViewById<View>(R.id.txtTitle) as TextView
        btnYouTubeVideo = findViewById<View>(R.id.btnYouTubeVideo) as Button
        txtDescDetails = findViewById<View>(R.id.txtDescDetails) as TextView
        mAdView = findViewById<View>(R.id.ad_view) as AdView

        // Without extras the views keep their layout defaults, but ads are still initialised and
        // the click listener is still set.
        if (intent.extras != null) {
            val bundle = intent.extras

            viewModel.titleText = bundle?.getString("title")
            viewModel.descText = bundle?.getString("description")
            viewModel.videoUrl = bundle?.getString("video_url")

            // The toolbar is only looked up and attached as the action bar here, so it stays unset
            // when there is no title.
            viewModel.titleText?.let { updateToolBarTitle(it) }

            // Turn escaped "\n" sequences into real line breaks
            var content: String? = null
            // Example: a description containing backslash followed by n, as in Line1\nLine2 stored
            // literally, becomes two real lines.
            if (null != viewModel.descText) {
                content = viewModel.descText?.replace("\\n", "\n")
            }

            txtTitle?.text = viewModel.titleText
            txtDescDetails?.text = content


            txtDescDetails?.animation = AnimationUtils.loadAnimation(this, R.anim.fade_scale_animation)
            txtTitle?.animation = AnimationUtils.loadAnimation(this, R.anim.fade_transition_animation)

            // The button is only made visible when a video link exists, and nothing here hides it
            // otherwise.
            if (null != viewModel.videoUrl) {
                btnYouTubeVideo?.visibility = View.VISIBLE
            }
        }

        MobileAds.initialize(applicationContext)
        googleAdMob()
        btnYouTubeVideo?.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.share_menu, menu)
        return true
    }

    /**
     * Returns true when the share item is handled, and otherwise defers to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {

        R.id.share_story -> {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))

                // With a null description the message starts from an empty string plus a newline.
                // The share text follows, and the next step appends the store link. trimIndent
                // removes the common indentation and the blank first and last lines.
                var shareMessage = """
                           ${(viewModel.descText ?: "") + "\n"}
                           ${getString(R.string.share_app)}
                           
                           """.trimIndent()
                shareMessage = """
                           ${shareMessage}https://play.google.com/store/apps/details?id=com.health.ayurveda 
                           
                           """.trimIndent()
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)

                // Any exception while building or launching the chooser is swallowed, and the item
                // is still reported as handled.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.choose_one)))
            } catch (ignored: Exception) {

            }

            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    fun displayInterstitial() {

        // The SDK is initialised again, with an empty completion callback, before every load.
        MobileAds.initialize(this) {}
        val adRequest = AdRequest.Builder().build()

        // Loading Interstitial
        InterstitialAd.load(this, getString(R.string.ad_unit_id), adRequest,
            object : InterstitialAdLoadCallback() {
                // The ad is shown as soon as it loads, and the full-screen callback is attached
                // after show is called.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    // Showing ad when it is loaded
                    mInterstitialAd?.show(this@DetailsActivity)
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Setting the Interstitial Ad to null again.
                            mInterstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            mInterstitialAd = null

                        }

                        override fun onAdShowedFullScreenContent() {}
                    }
                }

                // A failed load leaves no ad, and nothing retries.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                    mInterstitialAd = null
                }
            })
    }

    private fun googleAdMob() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
    }

    override fun getViewModel(): DetailsActivityViewModel = homeViewModel

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_show_details


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Registers this activity as the view model's navigator, then builds the screen through
     * initUI.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        homeViewModel.setNavigator(this)

        toolbar?.let { setUpToolBar(it.id, true) }
        initUI()


    }

    /**
     * Attaches the toolbar as the support action bar, writes the title to both, and enables the up
     * arrow. Tapping the arrow finishes the activity without the interstitial load that back
     * triggers.
     */
    private fun updateToolBarTitle(titleToolbar: String) {
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        var actionBar = supportActionBar
        toolbar?.title = titleToolbar
        if (null != actionBar) {
            actionBar.title = titleToolbar
        }
        if (actionBar != null) {
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setDisplayShowHomeEnabled(true)

            toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    finish()
                }
            })
        }
    }

    /**
     * The banner is paused before super here, resumed after super in onResume, and destroyed
     * before super in onDestroy.
     */
    override fun onPause() {
        mAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView?.resume()
    }

    // Called before the activity is destroyed
    override fun onDestroy() {
        mAdView?.destroy()
        super.onDestroy()
    }

    /**
     * Only starts the interstitial load, then continues normal back handling at once. The ad
     * appears later, and only if loading completes.
     */
    override fun onBackPressed() {
        displayInterstitial()
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnYouTubeVideo -> {

                // All three conditions must hold. A missing title or link shows the same internet
                // warning as having no connection.
                if (null != viewModel.titleText && null != viewModel.videoUrl && Utils.checkInternetConnection(
                        this
                    )
                ) {
                    val intent = Intent(this, YouTubeActivity::class.java)

                    intent.putExtra("title", viewModel.titleText)
                    // The string template passes the link as a plain String extra.
                    intent.putExtra("video_url", "${viewModel.videoUrl}")
                    startActivity(intent)


                } else {
                    Toast.makeText(this, getString(R.string.check_internet), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }


}
