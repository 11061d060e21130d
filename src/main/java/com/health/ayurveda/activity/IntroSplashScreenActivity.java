/*
 * Shows a three-slide onboarding intro built on AppIntroScreen, unless a stored preference says it
 * was already completed. init reads the "intro_slider_bool" preference, builds slides from
 * parallel heading, description and image arrays, and sets the slide colors. Done, skip and
 * getStarted all go to HomeActivity through loadMainActivity. Only onDonePressed stores "Done", so
 * only finishing the slides makes later launches go straight home.
 */
package com.health.ayurveda.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.health.ayurveda.R;
import com.health.ayurveda.fragment.AppIntro2Fragment;
import com.health.ayurveda.indicator.AppIntroScreen;
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity;
import com.health.ayurveda.utils.SharedPreferencesUtil;

import java.util.ArrayList;

public class IntroSplashScreenActivity extends AppIntroScreen {
    @Override
    public void init(Bundle savedInstanceState) {

        // The default is "", so on a first launch the flag never matches "Done".
        String introSliderStatus = SharedPreferencesUtil.getPreferences(IntroSplashScreenActivity.this, "intro_slider_bool", "");
        if (introSliderStatus.equalsIgnoreCase("Done")) {
            // loadMainActivity does not return from init, so the slide setup below still runs
            // after the home screen is started.
            loadMainActivity();
        }

        // The image, heading and description arrays are read by the same index, one index per
        // slide.
        int[] sliderImage = {
                R.drawable.ic_undraw_workout_gcgu,
                R.drawable.ic_undraw_super_thank_you_obwk,
                R.drawable.ic_yoga_images,
                R.drawable.ic_undraw_workout_gcgu,
        };
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom);
        String[] sliderHeading = {
                getString(R.string.ayurveda_tips),
                getString(R.string.beauty),
                getString(R.string.yoga),
                getString(R.string.horoscope),
        };

        String[] sliderDescription = { "आयुर्वेद  प्राकृतिक एवं  समग्र स्वास्थ्य की पुरातन भारतीय पद्धति है| संस्कृत मूल का यह  शब्द दो धातुओं  के संयोग से बना  है - आयुः + वेद  ( \"आयु \" अर्थात लम्बी उम्र (जीवन ) और \"वेद\" अर्थात विज्ञान)| अतः आयुर्वेद का शाब्दिक अर्थ  जीवन  का विज्ञान है|जहाँ एलोपैथिक दवा बीमारी होने की मूल कारण पर ना जाकर इसको दूर करने पर केंद्रित होती है वहीं आयुर्वेद हमें  बीमारी होने की मूलभूत कारणों के साथ-साथ इसके इसके समग्र निदान के विषय में भी बताता है|",
                "प्रदूषण की वजह से हुए त्वचा पर नुकसान को आप पपीते और मुल्तानी मिट्टी से दूर कर सकती हैं। पपीता जहां टैनिंग को दूर करता है, वहीं मुल्तानी मिट्टी चेहरे पर मौजूद धूल और गंदगी को दूर करती है और साथ ही पिंपल्स को दूर करती है।",
                "योग की सुंदरताओं में से, एक खूबी यह भी है कि बुढे या युवा, स्वस्थ (फिट) या कमजोर सभी के लिए योग का शारीरिक अभ्यास लाभप्रद है और यह सभी को उन्नति की ओर ले जाता है। उम्र के साथ साथ आपकी आसन की समझ ओर अधिक परिष्कृत होती जाती है। हम बाहरी सीध और योगासन के तकनिकी (बनावट) पर काम करने बाद अन्दरूनी सुक्ष्मता पर अधिक कार्य करने लगते है और अंततः हम सिर्फ आसन में ही जा रहे होते हैं।",
                "योग की सुंदरताओं में से, एक खूबी यह भी है कि बुढे या युवा, स्वस्थ (फिट) या कमजोर सभी के लिए योग का शारीरिक अभ्यास लाभप्रद है और यह सभी को उन्नति की ओर ले जाता है। उम्र के साथ साथ आपकी आसन की समझ ओर अधिक परिष्कृत होती जाती है। हम बाहरी सीध और योगासन के तकनिकी (बनावट) पर काम करने बाद अन्दरूनी सुक्ष्मता पर अधिक कार्य करने लगते है और अंततः हम सिर्फ आसन में ही जा रहे होते हैं।",
        };

        // Each slide takes the heading, description and image at the same position.
        addSlide(AppIntro2Fragment.newInstance(sliderHeading[0], sliderDescription[0], sliderImage[0], 0));
        addSlide(AppIntro2Fragment.newInstance(sliderHeading[1], sliderDescription[1], sliderImage[1], 0));
        addSlide(AppIntro2Fragment.newInstance(sliderHeading[2], sliderDescription[2], sliderImage[2], 0));

        // Three colors, one for each of the three slides added above.
        ArrayList<Integer> animationColors = new ArrayList<Integer>();
        animationColors.add(Color.parseColor("#FF566A"));
        animationColors.add(Color.parseColor("#50EB8F"));
        animationColors.add(Color.parseColor("#3A8BBB"));
        setAnimationColors(animationColors);
    }

    /**
     * finish() takes this activity off the back stack, so pressing back from HomeActivity does not
     * reopen the intro.
     */
    private void loadMainActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onNextPressed() {

    }

    @Override
    public void onDonePressed() {
        // Saving "Done" makes the check at the start of init go straight home on later launches.
        SharedPreferencesUtil.savePreferences(IntroSplashScreenActivity.this, "intro_slider_bool", "Done");
        loadMainActivity();
    }

    @Override
    public void onSlideChanged() {

    }

    @Override
    public void onSkipPressed() {
        // Skipping does not save the flag, so the intro shows again on the next launch.
        loadMainActivity();
    }

    /**
     * Takes a View so it can serve as a click handler. Like skip, it leaves the stored flag
     * unchanged.
     */
    public void getStarted(View v){
        loadMainActivity();
    }
}
