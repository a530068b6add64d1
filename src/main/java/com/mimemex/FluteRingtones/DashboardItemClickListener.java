/*
 * Handles a tap on a dashboard list item. It first refreshes the dashboard's interstitial, then
 * opens SoundControls with the tapped position as the int extra "index", so position 0 means the
 * first item.
 */
package com.mimemex.FluteRingtones;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DashboardItemClickListener implements AdapterView.OnItemClickListener {
    final DashboardActivity dashboard;

    DashboardItemClickListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.dashboard.refreshInterstitial();
        Intent intent = new Intent(this.dashboard, SoundControls.class);
        intent.putExtra("index", position);
        this.dashboard.startActivity(intent);
    }
}
