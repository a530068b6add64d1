// Stand-in for Google Mobile Ads' RewardedVideoAdListener, an ad service.
package com.google.android.gms.ads.c;

public interface c_2 {
    void i_();

    void j_();

    void c();

    void k_();

    void a(a_2 reward);

    void l_();

    void a(int errorCode);
}
