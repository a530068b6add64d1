/*
 * Item click handler for SoundList: it runs the interstitial step first and then opens
 * SoundControls for the tapped row.
 */
package com.mimemex.FluteRingtones;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SoundListItemClickListener implements AdapterView.OnItemClickListener {
    final SoundList list;

    SoundListItemClickListener(SoundList list) {
        this.list = list;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Same sequence as SoundList: every path calls loadInterstitial, and isLoaded() decides
        // only whether show() runs first.
        if (AdClass.interstitialAd != null) {
            if (AdClass.interstitialAd.isLoaded()) {
                AdClass.interstitialAd.show();
                AdClass.loadInterstitial(this.list.getApplicationContext());
            } else {
                AdClass.loadInterstitial(this.list.getApplicationContext());
            }
        } else {
            AdClass.loadInterstitial(this.list.getApplicationContext());
        }
        // The row position goes in as the int extra "index", so position 0 is the first name in
        // AdClass.ringtoneNames.
        Intent intent = new Intent(this.list, SoundControls.class);
        intent.putExtra("index", position);
        this.list.startActivity(intent);
    }
}
