package com.mimemex.FluteRingtones;

class DashboardAdListener extends com.google.android.gms.ads.a_2 {
    final DashboardActivity dashboard;

    DashboardAdListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void a() {
        super.a();
        // AdClass.interstitialAd must be non-null whenever a() fires here.
        AdClass.interstitialAd.b();
    }
}
