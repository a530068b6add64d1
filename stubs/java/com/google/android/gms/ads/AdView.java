// Stand-in for Google Mobile Ads' banner AdView, an ad service: an empty container that loads
// nothing, so it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad; none ever loads. */
    public void loadAd(AdRequest request) {
    }
}
