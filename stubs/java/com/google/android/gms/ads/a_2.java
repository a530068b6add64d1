// Stand-in for Google Mobile Ads' AdListener, an ad service.
package com.google.android.gms.ads;

public abstract class a_2 {

    /** Ad loaded. */
    public void a() {
    }

    /** Ad closed. */
    public void c() {
    }
}
