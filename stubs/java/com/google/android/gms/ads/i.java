// Stand-in for Google Mobile Ads' MobileAds, an ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    /** Initialises the ad service with the app id. */
    public static void a(Context context, String appId) {
    }

    /** The rewarded video ad. */
    public static com.google.android.gms.ads.c.b_2 a(Context context) {
        return new com.google.android.gms.ads.c.b_2();
    }
}
