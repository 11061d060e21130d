/*
 * Stand-in for Google Mobile Ads (an ad service that cannot be had here): no ad is ever served,
 * every load ends in onAdFailedToLoad and nothing shows.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** What every load of this stand-in ends in. */
    public static LoadAdError noFill() {
        // App code cannot call this against the real library.
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads");
    }
}
