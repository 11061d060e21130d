/*
 * Feeds a grid or list view from a fixed list of HoroscopeData, using each item's index as its id.
 * getView reuses a recycled view when it gets one and fills its ivTitle image and txtTitle text
 * from the sign at that position.
 */
package com.health.ayurveda.mvvm.koin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.health.ayurveda.R
import com.health.ayurveda.mvvm.koin.model.HoroscopeData

/**
 * The horoscope grid: one tile a sign, its image over its name.
 */
class HoroscopeAdapter(private val horoscopeData: ArrayList<HoroscopeData>, private val context: Context) :
    BaseAdapter() {

    override fun getCount(): Int = horoscopeData.size

    override fun getItem(position: Int): Any = horoscopeData[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is reused as it is, so it must come from this adapter's own layout for the
        // ivTitle and txtTitle lookups to resolve.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.custome_layout_yoga_more, parent, false)
        val sign = horoscopeData[position]
        sign.image?.let { view.findViewById<ImageView>(R.id.ivTitle).setImageResource(it) }
        view.findViewById<TextView>(R.id.txtTitle).text = sign.titile
        return view
    }
}
