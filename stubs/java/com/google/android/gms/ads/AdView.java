// Stand-in for Google Mobile Ads' banner AdView, an ad service: an empty view that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad; none ever loads. */
    public void a(c_2 request) {
    }
}
