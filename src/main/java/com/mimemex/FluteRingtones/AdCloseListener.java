package com.mimemex.FluteRingtones;

/**
 * Its only override, c(), is empty, so attaching it adds no behavior.
 */
final class AdCloseListener extends com.google.android.gms.ads.a_2 {
    @Override
    public void c() {
    }
}
