/*
 * AyurvedaTipsAdapter passes the holder's adapter position here, which can be -1.
 */
package com.health.ayurveda.mvvm.koin.adapter;

import android.view.View;

/**
 * Told of a tap on a list row: the tapped view and the row's position.
 */
public interface ItemClickListener {
    void onClick(View view, int position);
}
