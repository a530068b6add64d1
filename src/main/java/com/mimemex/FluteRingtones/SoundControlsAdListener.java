package com.mimemex.FluteRingtones;

class SoundControlsAdListener extends com.google.android.gms.ads.a_2 {
    final SoundControls controls;

    SoundControlsAdListener(SoundControls controls) {
        this.controls = controls;
    }

    @Override
    public void a() {
        super.a();
        // AdClass.interstitialAd must be non-null whenever a() fires here.
        AdClass.interstitialAd.b();
    }
}
