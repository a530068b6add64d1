// Stand-in for Google Mobile Ads' RewardedVideoAd, an ad service: nothing ever loads.
package com.google.android.gms.ads.c;

import android.content.Context;

public class b_2 {

    /** Listener. */
    public void a(c_2 listener) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }

    /** Loads an ad; none ever loads. */
    public void a(String adUnitId, com.google.android.gms.ads.c_2 request) {
    }

    /** Resume. */
    public void b(Context context) {
    }

    /** Pause. */
    public void a(Context context) {
    }
}
