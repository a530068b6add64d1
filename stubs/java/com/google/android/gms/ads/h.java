// Stand-in for Google Mobile Ads' InterstitialAd, an ad service: nothing ever loads and nothing
// goes to the network.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    public h(Context context) {
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    /** Listener. */
    public void a(a_2 listener) {
    }

    /** Loads an ad; none ever loads. */
    public void a(c_2 request) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
