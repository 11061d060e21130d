/*
 * Holds the zodiac sign list behind the horoscope grid. The list is built in memory with fixed
 * entries and does not use the data manager.
 */
package com.health.ayurveda.mvvm.koin.ui.horoscope

import com.health.ayurveda.R
import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.model.HoroscopeData
import com.utils.SchedulerProvider

class HoroscopeViewModel (dataManager: DataManager,
                          schedulerProvider: SchedulerProvider
) :
    BaseViewModel<HoroscopeNavigator>(dataManager, schedulerProvider) {

    /**
     * Null until addHoroscopeData runs, so readers must call that first.
     */
    var horoscopeData: ArrayList<HoroscopeData>? = null

    fun addHoroscopeData() {
        // A new list replaces the old one, so repeated calls never duplicate entries.
        horoscopeData = ArrayList()
        // The order is fixed from Aries to Pisces at indices 0 to 11. The fragment uses grid
        // position as the index, so reordering changes which sign a tap opens. Each entry pairs an
        // English name, a drawable and a Hindi name.
        horoscopeData?.add(HoroscopeData("Aries",  R.drawable.aries, "मेष "))
        horoscopeData?.add(HoroscopeData("Taurus",  R.drawable.taurus, "वृषभ"))
        horoscopeData?.add(HoroscopeData("Gemini",  R.drawable.gemini, "मिथुन"))
        horoscopeData?.add(HoroscopeData("Cancer",  R.drawable.cancer, "कर्क"))
        horoscopeData?.add(HoroscopeData("Leo",  R.drawable.leo, "सिंह"))
        horoscopeData?.add(HoroscopeData("Virgo",  R.drawable.virgo, "कन्या"))
        horoscopeData?.add(HoroscopeData("Libra",  R.drawable.libra, "तुला"))
        // The English name here is sent as the IMAGE_NAME extra, so changing its spelling changes
        // what the details screen receives.
        horoscopeData?.add(HoroscopeData("Scorpius",  R.drawable.scorpius, "वृश्चिक"))
        horoscopeData?.add(
            HoroscopeData(
                "Sagittarius",
                 R.drawable.sagittarius_symbol, "धनु"
            )
        )
        horoscopeData?.add(
            HoroscopeData(
                "Capricorn",
                 R.drawable.capricornius, "मकर"
            )
        )
        horoscopeData?.add(
            HoroscopeData(
                "Aquarius",
                 R.drawable.aquarius, "कुंभ"
            )
        )
        horoscopeData?.add(HoroscopeData("Pisces", R.drawable.pisces, "मीन"))
    }
}
