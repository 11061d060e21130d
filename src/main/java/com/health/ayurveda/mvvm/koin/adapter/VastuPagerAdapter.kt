/*
 * Builds a new fragment for each tab position, each from an empty Bundle; the constructor's
 * tabCount fixes how many tabs there are.
 */
package com.health.ayurveda.mvvm.koin.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.health.ayurveda.mvvm.koin.ui.horoscope.HoroscopeFragment
import com.health.ayurveda.mvvm.koin.ui.vastu.vastubusiness.VastuBusinessFragment
import com.health.ayurveda.mvvm.koin.ui.vastu.vastuhome.VastuHomeFragment

/**
 * The vastu tabs: horoscope, home vastu, business vastu.
 */
class VastuPagerAdapter(fragmentManager: FragmentManager, private val tabCount: Int) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> HoroscopeFragment.newInstance(Bundle())
        // Positions 0 and 1 are fixed; any position from 2 up gives the business fragment, so a
        // tabCount above 3 repeats it.
        1 -> VastuHomeFragment.newInstance(Bundle())
        else -> VastuBusinessFragment.newInstance(Bundle())
    }

    override fun getCount(): Int = tabCount
}
