// Stand-in for Google Mobile Ads' InterstitialAd, an ad service: nothing ever loads and nothing
// goes to the network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, so onAdLoaded and onAdClosed never fire.
     */
    public void setAdListener(AdListener listener) {
    }

    /** Loads an ad; none ever loads. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
