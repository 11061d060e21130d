/*
 * Shows a single YouTube video chosen by the launching intent, with a toolbar title, a banner ad,
 * and an interstitial ad requested on back press. updateUI registers the activity as navigator,
 * then initUI copies the intent extras into the view model, attaches a player listener and
 * requests the video. The player becomes ready asynchronously, so addVideo and the listener's
 * onReady share currentVideoId, autoLoad and initialisedYouTubePlayer, and whichever of them runs
 * second starts the video. The banner follows the activity lifecycle through onPause, onResume and
 * onDestroy.
 */
package com.health.ayurveda.mvvm.koin.ui.youtube

import android.os.Bundle
import android.view.View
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
import com.health.ayurveda.databinding.ActivityShowDetailsBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.utils.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class YouTubeActivity : BaseActivity<ActivityShowDetailsBinding, YouTubeActivityViewModel>(), YouTubeActivityNavigator {

    private var toolbar: Toolbar? = null

    private val homeViewModel: YouTubeActivityViewModel by viewModel()
    /**
     * Stays null until initUI finds the banner view, so every lifecycle call on it uses a safe
     * call and does nothing before then.
     */
    private var mAdView: AdView? = null

    /**
     * Null until the player listener's onReady stores the player; addVideo returns early while it
     * is null.
     */
    var initialisedYouTubePlayer: YouTubePlayer? = null

    /**
     * The last id passed to addVideo, kept so onReady can start it if it arrived before the player
     * was ready.
     */
    var currentVideoId: String? = null

    companion object {
        val logger = Logger.getLogger(YouTubeActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun initUI() {
        if (intent.extras != null) {
            with(intent.extras) {
                // The string stored under "video_url" is later passed to the player as a video id.
                viewModel.videoID = this?.getString("video_url")
                viewModel.titleText = this?.getString("title")
                // The toolbar is only looked up and configured when the intent carries a title, so
                // without one the toolbar field stays null.
                viewModel.titleText?.let { updateToolBarTitle(it) }
            }
        }
        mAdView = findViewById<View>(R.id.ad_view) as AdView

        // The Player
        val youTubePlayerView =
            findViewById<View>(R.id.videoPlayer) as YouTubePlayerView


        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Once this is set, later addVideo calls reach the player directly instead of
                // waiting for this callback.
                initialisedYouTubePlayer = youTubePlayer
                // Handles an addVideo call made before the player was ready. The stored id is
                // played when autoLoad was set, else cued.
                if (!currentVideoId.isNullOrEmpty()) {
                    // autoLoad is nullable, so only an explicit true loads the video; false or
                    // null cues it.
                    if (autoLoad == true) initialisedYouTubePlayer?.loadVideo(currentVideoId!!, 0f)
                    else initialisedYouTubePlayer?.cueVideo(currentVideoId!!, 0f)
                }
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
                state.name
            }

            override fun onError(
                youTubePlayer: YouTubePlayer,
                error: PlayerConstants.PlayerError
            ) {
            }

        })

        // If the player is not ready yet, this call only records the id with autoLoad true, and
        // onReady then loads it.
        addVideo(viewModel.videoID, true)
        MobileAds.initialize(applicationContext)
        googleAdMob()

    }

    /**
     * For example, addVideo("abc") before the player is ready stores "abc" and false and then
     * returns; onReady later cues "abc" at 0 seconds. A null id is stored but never played.
     */
    fun addVideo(currentVideoId: String?, autoLoad: Boolean = false) {

        // Both fields are written before the readiness check so onReady can replay this request.
        this.currentVideoId = currentVideoId
        this.autoLoad = autoLoad

        // The property is copied into a local val so the null check can smart-cast it for the
        // calls below.
        val initialisedYouTubePlayer = this.initialisedYouTubePlayer
        if (initialisedYouTubePlayer == null) {
            return
        }

        if (autoLoad) {
            // loads the video and starts playback
            if (currentVideoId != null && initialisedYouTubePlayer != null) {
                initialisedYouTubePlayer.loadVideo(currentVideoId, 0f)
            }
        } else {
            // only cues the video without playing it
            if (currentVideoId != null && initialisedYouTubePlayer != null) {
                initialisedYouTubePlayer.cueVideo(currentVideoId, 0f)
            }
        }
    }

    /**
     * Read by onReady to decide between loading and cueing; addVideo overwrites it on every call.
     */
    var autoLoad: Boolean? = false

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_play_youtube
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        homeViewModel.setNavigator(this)
        // toolbar is assigned only by updateToolBarTitle, which runs later inside initUI, so this
        // step applies only when a title was already set.
        this.toolbar?.let { setUpToolBar(it.id, true) }
        initUI()
    }


    override fun getViewModel(): YouTubeActivityViewModel {
        return homeViewModel
    }

    private fun updateToolBarTitle(titleText: String) {
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        toolbar?.title = titleText
        supportActionBar?.title = titleText
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            // The navigation arrow closes the activity instead of navigating up.
            toolbar?.setNavigationOnClickListener { finish() }
        }
    }

    private fun googleAdMob() {
        // Create an ad request.
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
    }

    /**
     * The banner is paused and destroyed, and the player released, before the superclass call; the
     * banner is resumed after it.
     */
    override fun onPause() {
        // The banner is paused before the superclass call and resumed after it in onResume.
        mAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView?.resume()
    }

    override fun onDestroy() {
        mAdView?.destroy()
        // The player view is looked up again by id here, because initUI keeps it only in a local
        // variable.
        findViewById<YouTubePlayerView>(R.id.videoPlayer)?.release()
        super.onDestroy()
    }

    /** GoogleAd Mob
     */
    private fun displayInterstitial() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this) {}
        val adRequest = AdRequest.Builder().build()
        // The load is asynchronous; the callback below stores the ad and shows it as soon as it
        // arrives.
        InterstitialAd.load(
            this, getString(R.string.ad_unit_id), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.show(this@YouTubeActivity)
                    interstitialAd.fullScreenContentCallback = object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Dismissal, failure to show and failure to load all clear the
                            // reference, so each back press loads a fresh ad.
                            mInterstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            mInterstitialAd = null
                        }

                        override fun onAdShowedFullScreenContent() {
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mInterstitialAd = null
                }
            })
    }

    private var mInterstitialAd: InterstitialAd? = null

    public override fun onBackPressed() {
        // Because loading is asynchronous, super.onBackPressed runs before any interstitial has
        // loaded or been shown.
        displayInterstitial()
        super.onBackPressed()
    }


}
