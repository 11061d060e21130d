/*
 * Stand-in for Google Mobile Ads (an ad service that cannot be had here): no ad is ever served,
 * every load ends in onAdFailedToLoad and nothing shows.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
