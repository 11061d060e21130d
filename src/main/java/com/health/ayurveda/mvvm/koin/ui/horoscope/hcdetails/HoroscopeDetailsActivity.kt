/*
 * Shows one zodiac sign's daily reading. It reads the sign's picture index, English name and Hindi
 * title from the launching Intent, titles the toolbar, requests a response holding text for every
 * sign, and writes the matching sign's text into the description view. The name picks the text by
 * a case-insensitive match against a fixed list of names; the numeric index picks the picture.
 * initUI must find the views before the network callback writes into them. The banner ad follows
 * the activity's pause, resume and destroy steps, and an interstitial is requested at start, on
 * toolbar navigation and on back press.
 */
package com.health.ayurveda.mvvm.koin.ui.horoscope.hcdetails

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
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
import com.health.ayurveda.databinding.ActivityShowDetailsBinding
import com.health.ayurveda.mvvm.koin.model.HoroscopeWebDataModel
import com.health.ayurveda.mvvm.koin.retofit.APIClient
import com.health.ayurveda.mvvm.koin.retofit.APIInterface
import com.health.ayurveda.retrofit.ProgressDialogLoader
import com.health.ayurveda.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for a single sign, built on BaseActivity with a view binding and a Koin-supplied view
 * model, and acting as that view model's navigator.
 */
class HoroscopeDetailsActivity :
    BaseActivity<ActivityShowDetailsBinding, HoroscopeDetailsActivityViewModel>(),
    HoroscopeDetailsActivityNavigator {
    /**
     * English sign name from the IMAGE_NAME extra; it selects which response field is shown and
     * sets the intensity value.
     */
    var strTitle: String? = null
    /**
     * Picture index kept as text from the IMAGE_ID extra; it is parsed to an Int only when the
     * image is chosen.
     */
    var strPosition: String? = null
    /**
     * Hindi title from the TITILE_HINDI_NAME extra, used for the toolbar and wrapped in brackets
     * in the type line.
     */
    var strTitleHindi: String? = null
    /**
     * Holds the launching Intent so its extras can be read once in initUI.
     */
    private var igetValue: Intent? = null
    private var keyWordTxt: TextView? = null
    private var descriptionTxt: TextView? = null
    private var typeTxt: TextView? = null
    private var dateTxt: TextView? = null
    private var moodTxt: TextView? = null
    private var intensityTxt: TextView? = null
    private var horoImage: ImageView? = null
    /**
     * Retrofit service created in initUI; getHoroscopeData dereferences it, so it must be set
     * first.
     */
    var apiInterface: APIInterface? = null
    private var mAdView: AdView? = null
    private var toolbar: Toolbar? = null
    /**
     * Last loaded interstitial, cleared once it is dismissed, fails to show or fails to load.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Resolved lazily by Koin's viewModel delegate and handed to the base class through
     * getViewModel.
     */
    private val homeViewModel: HoroscopeDetailsActivityViewModel by viewModel()
    /**
     * Only delegates to the base class; view lookup and data loading are done from updateUI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs the whole setup in order: create the API service, find the views, read the extras,
     * start the request, set the picture, then start the ads.
     */
    private fun initUI() {
        apiInterface = APIClient.getClient().create(APIInterface::class.java)
        mAdView = findViewById<View>(R.id.ad_view) as AdView
        horoImage = findViewById<View>(R.id.horoImage) as ImageView
        descriptionTxt = findViewById<View>(R.id.descriptionTxt) as TextView
        typeTxt = findViewById<View>(R.id.typeTxt) as TextView
        dateTxt = findViewById<View>(R.id.dateTxt) as TextView
        keyWordTxt = findViewById<View>(R.id.keyWordTxt) as TextView
        moodTxt = findViewById<View>(R.id.moodTxt) as TextView
        intensityTxt = findViewById<View>(R.id.intensityTxt) as TextView
        // Extras are read only when the Intent is present; if it is absent, no data is requested
        // and no picture is set, but the ads still start.
        igetValue = intent
        if (igetValue != null) {
            strPosition = igetValue!!.getStringExtra("IMAGE_ID")
            strTitle = igetValue!!.getStringExtra("IMAGE_NAME")
            strTitleHindi = igetValue!!.getStringExtra("TITILE_HINDI_NAME")
            // The toolbar is titled only when the Hindi extra is present, because
            // updateToolBarTitle also finds and installs the toolbar.
            strTitleHindi?.let { updateToolBarTitle(it) }

            // With no connection a toast is shown and the request is skipped, yet the picture
            // below is still set.
            if (Utils.checkInternetConnection(this)) {
                // IMAGE_NAME must be present; a missing extra throws here before the picture or
                // ads are set up.
                getHoroscopeData(strTitle!!)
            } else {
                Toast.makeText(this, getString(R.string.check_internet), Toast.LENGTH_LONG).show()
            }

            // IMAGE_ID must hold a decimal number, for example "4", which picks the leo drawable;
            // non-numeric text throws NumberFormatException.
            showImage(strPosition!!.toInt())
        }
        // The ads SDK is initialized before the banner request and the interstitial load that
        // follow.
        MobileAds.initialize(applicationContext)
        googleAdMob()
        displayInterstitial()
    }

    /**
     * Sends one banner request; if the ad view was not found, nothing is loaded.
     */
    private fun googleAdMob() {
        val adRequest = AdRequest.Builder().build()
        if (mAdView != null) {
            mAdView!!.loadAd(adRequest)
        }
    }

    /**
     * Registers this screen as the view model's navigator before setup. toolbar is still null on
     * this first pass, because it is assigned only inside updateToolBarTitle, which initUI calls,
     * so the toolbar is set up there instead.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        viewModel.setNavigator(this)
        if (toolbar != null) {
            setUpToolBar(toolbar!!.id, true)
        }
        initUI()
    }

    /**
     * Returns 0 as the binding variable id passed to the base class.
     */
    override fun getBindingVariable(): Int = 0
    override fun getLayoutId(): Int = R.layout.activity_horoscope_details
    override fun getViewModel(): HoroscopeDetailsActivityViewModel = homeViewModel

    /**
     * Opens the shared loader dialog with the given text; hideProgress closes it.
     */
    fun showProgressCustom(message: String) {
        ProgressDialogLoader.progressdialog_creation(this@HoroscopeDetailsActivity, message)
    }

    fun hideProgress() {
        ProgressDialogLoader.progressdialog_dismiss()
    }

    /**
     * The request takes no sign argument and returns text for all signs; strType only picks which
     * field to show. Any exception thrown while sending the request is caught and ignored, and the
     * loader can then stay open.
     */
    private fun getHoroscopeData(strType: String) {
        try {
            showProgressCustom(getString(R.string.loading))
            val call = apiInterface!!.doGetHoroscopeResponse()
            call.enqueue(object : Callback<HoroscopeWebDataModel?> {
                override fun onResponse(
                    call: Call<HoroscopeWebDataModel?>,
                    response: Response<HoroscopeWebDataModel?>
                ) {
                    // Logs the HTTP status code before the body is read.
                    Log.d("TAG", "" + response.code())
                    try {
                        hideProgress()
                        val resource = response.body()
                        // Any null body or null sign field throws here. The exception is caught
                        // below, which shows the no-data message instead. That is why
                        // hideProgress() runs first: the loader is dismissed even when the data is
                        // unusable.
                        val date = resource!!.date!!
                        val mesha = resource.aries!!
                        val vrishabha = resource.taurus!!
                        val mithuna = resource.gemini!!
                        val karka = resource.cork!!
                        val simha = resource.leo!!
                        val kanya = resource.virgo!!
                        val tula = resource.libra!!
                        val vrishika = resource.scorpio!!
                        val dhanus = resource.sagittarius!!
                        val makara = resource.capricorn!!
                        val kumbha = resource.aquarius!!
                        val meena = resource.pisces!!
                        // One branch per sign, compared with ignoreCase, so "gemini" matches
                        // "Gemini". A present but empty field shows the no-data message. A name
                        // matching no branch leaves the description unchanged while the lines
                        // below still fill the other views.
                        if (strType.equals("Aries", ignoreCase = true)) {
                            if (mesha.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = mesha
                            }
                        } else if (strType.equals("Taurus", ignoreCase = true)) {
                            if (vrishabha.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = vrishabha
                            }
                        } else if (strType.equals("Gemini", ignoreCase = true)) {
                            if (mithuna.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = mithuna
                            }
                        } else if (strType.equals("Cancer", ignoreCase = true)) {
                            if (karka.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = karka
                            }
                        } else if (strType.equals("Leo", ignoreCase = true)) {
                            if (simha.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = simha
                            }
                        } else if (strType.equals("Virgo", ignoreCase = true)) {
                            if (kanya.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = kanya
                            }
                        } else if (strType.equals("Libra", ignoreCase = true)) {
                            if (tula.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = tula
                            }
                        } else if (strType.equals("Scorpius", ignoreCase = true)) {
                            if (vrishika.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = vrishika
                            }
                        } else if (strType.equals("Sagittarius", ignoreCase = true)) {
                            if (dhanus.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = dhanus
                            }
                        } else if (strType.equals("Capricorn", ignoreCase = true)) {
                            if (makara.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = makara
                            }
                        } else if (strType.equals("Aquarius", ignoreCase = true)) {
                            if (kumbha.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = kumbha
                            }
                        } else if (strType.equals("Pisces", ignoreCase = true)) {
                            if (meena.length == 0) {
                                descriptionTxt!!.text = getString(R.string.no_data_found_message)
                            } else {
                                descriptionTxt!!.text = meena
                            }
                        }
                        // These lines fill the remaining views: the date comes from the response,
                        // while the bracketed title, greeting and mood are fixed texts that are
                        // the same for every sign.
                        typeTxt!!.text = " ( $strTitleHindi ) "
                        dateTxt!!.text = "दिनांक: $date"
                        keyWordTxt!!.text = "आपका दिन शुभ हो"
                        moodTxt!!.text = "बहुत अच्छी"
                        // The percentage comes only from the length of the sign name, not from the
                        // response, and stops at 100. For example, "Leo" gives 3 * 10 = "30%",
                        // "Aries" gives 5 * 10 = "50%" and "Sagittarius" gives "100%".
                        intensityTxt!!.text = (strType.length * 10).coerceAtMost(100).toString() + "%"
                        // Each animation is attached with setAnimation, so it plays when the view
                        // is next drawn, not at a chosen moment.
                        typeTxt?.setAnimation(
                            AnimationUtils.loadAnimation(
                                applicationContext,
                                R.anim.fade_scale_animation
                            )
                        )
                        keyWordTxt?.setAnimation(
                            AnimationUtils.loadAnimation(
                                applicationContext,
                                R.anim.fade_transition_animation
                            )
                        )
                        descriptionTxt?.setAnimation(
                            AnimationUtils.loadAnimation(
                                applicationContext,
                                R.anim.fade_transition_animation
                            )
                        )
                        horoImage?.setAnimation(
                            AnimationUtils.loadAnimation(
                                applicationContext,
                                R.anim.fade_scale_animation
                            )
                        )
                    } catch (e: Exception) {
                        // Reached when the body or any sign field is null, or a view is missing,
                        // so the user sees the no-data message instead of a crash.
                        descriptionTxt?.text = getString(R.string.no_data_found_message)
                    }
                }

                // On a network failure the call is cancelled and the loader hidden; no message is
                // shown and the description keeps its layout text.
                override fun onFailure(call: Call<HoroscopeWebDataModel?>, t: Throwable) {
                    call.cancel()
                    hideProgress()
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Index 0 to 11 maps to the twelve sign drawables in the same order as the text branches; any
     * other index leaves the image as laid out.
     */
    private fun showImage(pos: Int) {
        when (pos) {
            0 -> horoImage?.setBackgroundResource(R.drawable.aries)
            1 -> horoImage?.setBackgroundResource(R.drawable.taurus)
            2 -> horoImage?.setBackgroundResource(R.drawable.gemini)
            3 -> horoImage?.setBackgroundResource(R.drawable.cancer)
            4 -> horoImage?.setBackgroundResource(R.drawable.leo)
            5 -> horoImage?.setBackgroundResource(R.drawable.virgo)
            6 -> horoImage?.setBackgroundResource(R.drawable.libra)
            7 -> horoImage?.setBackgroundResource(R.drawable.scorpius)
            8 -> horoImage?.setBackgroundResource(R.drawable.sagittarius_symbol)
            9 -> horoImage?.setBackgroundResource(R.drawable.capricornius)
            10 -> horoImage?.setBackgroundResource(R.drawable.aquarius)
            11 -> horoImage?.setBackgroundResource(R.drawable.pisces)
        }
    }

    /**
     * Finds the toolbar, makes it the action bar and sets the title on both the toolbar and the
     * action bar. The up arrow and its click handler are added only when an action bar exists.
     */
    private fun updateToolBarTitle(title: String) {
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        toolbar?.setTitle(title)
        supportActionBar?.setTitle(title)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            if (toolbar != null) {
                // Requests an interstitial and finishes at once; the ad load is asynchronous, so
                // its callback runs after finish() has been called.
                toolbar!!.setNavigationOnClickListener {
                    displayInterstitial()
                    finish()
                }
            }
        }
    }

    /**
     * The banner is paused before the base class pauses.
     */
    override fun onPause() {
        if (mAdView != null) {
            mAdView!!.pause()
        }
        super.onPause()
    }

    /**
     * The banner resumes only after the base class has resumed.
     */
    override fun onResume() {
        super.onResume()
        if (mAdView != null) {
            mAdView!!.resume()
        }
    }

    /**
     * The banner is destroyed before the base class tears the activity down.
     */
    override fun onDestroy() {
        if (mAdView != null) {
            mAdView!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Every call starts a fresh load and shows the ad as soon as it arrives, so it runs once at
     * start and again on each back press or toolbar navigation.
     */
    private fun displayInterstitial() {
        MobileAds.initialize(this) { }
        InterstitialAd.load(
            this, getString(R.string.ad_unit_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                    if (mInterstitialAd != null) {
                        mInterstitialAd!!.show(this@HoroscopeDetailsActivity)
                    }
                    // The full-screen callback is attached after show() has been called, and it
                    // clears the stored ad when the ad is dismissed or fails to show.
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }
                    }
                }

                // A failed load leaves no interstitial stored, so nothing is shown.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }
            })
    }

    /**
     * Requests an interstitial and then lets the base class handle back navigation without waiting
     * for the ad.
     */
    override fun onBackPressed() {
        displayInterstitial()
        super.onBackPressed()
    }

    companion object
}
