/*
 * Stand-in for Google Mobile Ads (an ad service that cannot be had here): no ad is ever served,
 * every load ends in onAdFailedToLoad and nothing shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called at once here; the library calls back later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
