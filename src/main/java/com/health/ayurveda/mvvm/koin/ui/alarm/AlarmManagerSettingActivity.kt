/*
 * Screen where the user turns a daily reminder notification on or off and picks its time, with
 * banner and interstitial ads around it. updateUI sets this activity as the view model's navigator
 * and then runs initUI, which binds views, restores the saved hour, minute and on/off flag from
 * LocalData and attaches listeners. The switch and the time picker both write to LocalData first
 * and then ask NotificationScheduler to set or cancel the reminder using the stored values, so
 * LocalData is the state they share. The banner follows the activity lifecycle, while back presses
 * and taps on the three link rows load a new interstitial and show it once it has loaded.
 */
package com.health.ayurveda.mvvm.koin.ui.alarm

import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.base.BaseActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.health.ayurveda.R
import com.health.ayurveda.databinding.ActivityShowDetailsBinding
import com.health.ayurveda.mvvm.koin.notification.AlarmReceiverDailyNotification
import com.health.ayurveda.mvvm.koin.notification.LocalData
import com.health.ayurveda.mvvm.koin.notification.NotificationScheduler
import com.utils.Logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

class AlarmManagerSettingActivity : BaseActivity<ActivityShowDetailsBinding, AlarmManagerSettingViewModel>(),
        AlarmManagerSettingNavigator, View.OnClickListener {

    /**
     * Interstitial ad, replaced by a new instance on every displayInterstitial call.
     */
    private var mInterstitialAd: InterstitialAd? = null;
    private lateinit var llAggrement: LinearLayout
    private lateinit var llTermCondition: LinearLayout
    private lateinit var llPPolicy: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    private var mAdView: AdView? = null
    private lateinit var myClipboard: ClipboardManager

    /**
     * View model resolved by Koin; getViewModel also returns it to the base class.
     */
    private val homeViewModel: AlarmManagerSettingViewModel by viewModel()

    private var toolbar: Toolbar? = null
    var TAG = "RemindMe"
    private lateinit var localData: LocalData
    private lateinit var reminderSwitch: SwitchCompat
    private lateinit var ll_set_time: LinearLayout
    private lateinit var tvTime: TextView
    /**
     * Hour (the picker's 0-23 hourOfDay) and minute loaded from LocalData for the label; the
     * picker and the scheduler read LocalData directly, not these fields.
     */
    private var hour:Int = 0
    private var min:Int = 0

    /**
     * Looks views up by id, so it must run after the layout is set; it binds views, sets the
     * toolbar, restores saved state and then hooks up listeners and ads.
     */
    private fun initUI(){

        localData = LocalData(getApplicationContext());
        mAdView = findViewById(R.id.ad_view)
        myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        ll_set_time = findViewById(R.id.ll_set_time)
        llAggrement = findViewById(R.id.llAggrement)
        llTermCondition = findViewById(R.id.llTermCondition)
        llPPolicy = findViewById(R.id.llPPolicy)
        tvTime = findViewById(R.id.tv_reminder_time_desc)
        reminderSwitch = findViewById(R.id.timerSwitch)


        var title = getString(R.string.sett_reminder_header)
        updateToolBarTitle(title)


        llAggrement.setOnClickListener(this)
        llTermCondition.setOnClickListener(this)
        llPPolicy.setOnClickListener(this)


        tvTime.text = getFormatedTime(hour,min)

        // Restore the saved time and on/off flag so the label and switch show the stored values.
        hour = localData.get_hour()
        min = localData.get_min()
        tvTime.text = getFormatedTime(hour,min)
        reminderSwitch.isChecked = localData.getReminderStatus()


        // The dimmed row marks the time setting as inactive while the reminder is off; the switch
        // listener moves it between 0.4 and 1.0.
        if (!localData.getReminderStatus()){
            ll_set_time.alpha = 0.4f
        }

        // The status is saved before scheduling so LocalData and the alarm stay in step; switching
        // on reuses the stored time, and switching off cancels by the same receiver class.
        reminderSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                localData.setReminderStatus(isChecked)
                if (isChecked){
                    Log.d(TAG, "onCheckedChanged: true")
                    NotificationScheduler.setReminder(this@AlarmManagerSettingActivity, AlarmReceiverDailyNotification::class.java, localData.get_hour(), localData.get_min())
                      ll_set_time.alpha = 1.0f
                }else{
                    Log.d(TAG, "onCheckedChanged: false")
                    NotificationScheduler.cancelReminder(this@AlarmManagerSettingActivity, AlarmReceiverDailyNotification::class.java)
                     ll_set_time.alpha = 0.4f
                }
            }
        })


        // Taps are ignored while the reminder is off, so the dimmed row cannot change the time.
        ll_set_time.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if (localData.getReminderStatus())
                showTimePickerDialog(localData.get_hour(),localData.get_min())
            }
        })

        // Initialize the Mobile Ads SDK before the banner request below.
        MobileAds.initialize(getApplicationContext());
        googleAdMob();


        // Preloads an interstitial whose listener only logs; nothing in this method shows it.
        mInterstitialAd = InterstitialAd(this);
        mInterstitialAd?.adUnitId = getResources().getString(R.string.ad_unit_id);
        val adRequest: AdRequest = AdRequest.Builder().build()
        mInterstitialAd!!.loadAd(adRequest)
        mInterstitialAd?.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                Log.e("Ad loaded", "Ad loaded")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("error in ad load", "load error")
            }
        })
    }



    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_alarm_setting
    }

    override fun getViewModel(): AlarmManagerSettingViewModel {
        return homeViewModel
    }
    /**
     * Sets this activity as the view model's navigator, then builds the screen through initUI.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        homeViewModel.setNavigator(this);
        toolbar?.let { setUpToolBar(it.getId(), true) };
        initUI()

    }


/**
 * Finds the toolbar, makes it the action bar with the given title and makes its up arrow finish
 * the activity.
 */
private fun updateToolBarTitle(title:String) {


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar?.setTitle(title);
        getSupportActionBar()?.setTitle(title)

        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true);
            getSupportActionBar()!!.setDisplayShowHomeEnabled(true);
            toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    finish()
                }
            }); //finish activity
        }

    }

    private fun googleAdMob() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
    }


    /**
     * Opens a time picker in 12-hour mode (the false flag) starting at h:m, under a custom
     * inflated header; on confirm it saves the time, updates the label and schedules the reminder
     * from the saved values.
     */
    private fun showTimePickerDialog(h:Int, m: Int) {
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.timepicker_header, null)

        val homeTimePickDialog = TimePickerDialog(this, R.style.DialogTheme,object : TimePickerDialog.OnTimeSetListener {
             override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                Log.d(TAG, "onTimeSet: hour $hourOfDay")
                Log.d(TAG, "onTimeSet: min $minute")
                localData.set_hour(hourOfDay)
                localData.set_min(minute)
                tvTime.text = getFormatedTime(hourOfDay,minute)
                NotificationScheduler.setReminder(this@AlarmManagerSettingActivity, AlarmReceiverDailyNotification::class.java, localData.get_hour(), localData.get_min())
            }
        }, h, m, false)
        homeTimePickDialog.setCustomTitle(dialogView)
        homeTimePickDialog.show()
    }

    /**
     * Converts a 24-hour hour and minute into 12-hour text with an am/pm marker for the current
     * locale: 14 and 5 become "14:5", which parses as 14:05 and formats as "02:05 PM" in an
     * English locale. If parsing fails, the result is an empty string.
     */
    fun getFormatedTime(h: Int, min: Int): String{
        var notificationTime = String()
        var time: String? = "$h:$min"
        var d: Date? = null
        try {
            val f1 = SimpleDateFormat("HH:mm",getCurrentLocale()) //24 hour time format
            d = f1.parse(time)
            f1.applyPattern("hh:mm a") // 12 hour time format
            notificationTime = f1.format(d)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return notificationTime
    }

    /**
     * Primary locale of the configuration: the first entry of the locale list on API 24 and above,
     * and the single locale field below that.
     */
    fun getCurrentLocale(): Locale {
        val locale: Locale
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            locale = getResources().getConfiguration().getLocales().get(0);
        } else{
            locale = getResources().getConfiguration().locale;
        }
        return locale
    }

    /**
     * The banner is paused before the activity pauses, resumed after it resumes and destroyed
     * before teardown.
     */
    override fun onPause() {
        if (mAdView != null) {
            mAdView!!.pause();
        }
        super.onPause();
    }

    override fun onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView!!.resume();
        }
    }

    override fun onDestroy() {
        if (mAdView != null) {
            mAdView!!.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds and requests a new interstitial on each call; loading is asynchronous, so the ad
     * appears later from onAdLoaded, not before this method returns.
     */
    fun displayInterstitial() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        mInterstitialAd = InterstitialAd(this);
        mInterstitialAd!!.adUnitId = getResources().getString(R.string.ad_unit_id);
        mInterstitialAd!!.loadAd(adRequest)
        mInterstitialAd!!.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                Log.e("Ad loaded", "Ad loaded")
                if (mInterstitialAd != null && mInterstitialAd!!.isLoaded()) {
                    mInterstitialAd!!.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("error in ad load", "load error")
            }
        })
    }

    /**
     * Starts the interstitial request, then lets super.onBackPressed carry out the normal back
     * action without waiting for the ad.
     */
    override fun onBackPressed() {
        displayInterstitial()
        super.onBackPressed()

    }

    /**
     * All three link rows behave the same way: each one only requests an interstitial and shows
     * it.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.llTermCondition -> {
                displayInterstitial()

            }
            R.id.llPPolicy -> {
                displayInterstitial()

            }
            R.id.llAggrement -> {
                displayInterstitial()
            }
        }
    }
    companion object {

        /**
         * Logger tagged with this class and shared by all instances.
         */
        val logger: Logger? = Logger.getLogger(AlarmManagerSettingActivity::class.java)
    }
}
