package com.mimemex.FluteRingtones;

/**
 * Its only override, onAdClosed(), is empty, so attaching it adds no behavior.
 */
final class AdCloseListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdClosed() {
    }
}
