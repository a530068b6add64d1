/*
 * Ad listener for SoundControls that shows the shared interstitial once it has loaded. The
 * controls reference is kept but never read.
 */
package com.mimemex.FluteRingtones;

class SoundControlsAdListener extends com.google.android.gms.ads.AdListener {
    final SoundControls controls;

    SoundControlsAdListener(SoundControls controls) {
        this.controls = controls;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // AdClass.interstitialAd must be non-null whenever onAdLoaded() fires here.
        AdClass.interstitialAd.show();
    }
}
