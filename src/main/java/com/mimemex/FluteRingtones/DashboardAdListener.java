/*
 * Ad listener for DashboardActivity that shows the shared interstitial as soon as it loads.
 * Closing the ad adds nothing to the base class, and the dashboard reference is kept but never
 * read.
 */
package com.mimemex.FluteRingtones;

class DashboardAdListener extends com.google.android.gms.ads.AdListener {
    final DashboardActivity dashboard;

    DashboardAdListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // AdClass.interstitialAd must be non-null whenever onAdLoaded() fires here.
        AdClass.interstitialAd.show();
    }
}
