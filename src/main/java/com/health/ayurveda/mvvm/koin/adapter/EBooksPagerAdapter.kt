/*
 * Makes a new e-book fragment for each tab position, each from an empty Bundle; tabCount alone
 * decides how many tabs there are.
 */
package com.health.ayurveda.mvvm.koin.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.health.ayurveda.mvvm.koin.ui.ebooks.ayurveda.AyurvedaEbooksFragment
import com.health.ayurveda.mvvm.koin.ui.ebooks.health.HealthEbooksFragment

/**
 * The e-book tabs: health books first, then Ayurveda books.
 */
class EBooksPagerAdapter(fragmentManager: FragmentManager, private val tabCount: Int) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = when (position) {
        // Every position other than 0 gives the Ayurveda fragment, so a tabCount above 2 repeats
        // it.
        0 -> HealthEbooksFragment.newInstance(Bundle())
        else -> AyurvedaEbooksFragment.newInstance(Bundle())
    }

    override fun getCount(): Int = tabCount
}
