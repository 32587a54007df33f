/*
 * Stand-in for the Facebook Audience Network SDK's InterstitialAd. Ads are not rebuilt here: it
 * loads nothing, so it is never loaded and show() has nothing to show.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
