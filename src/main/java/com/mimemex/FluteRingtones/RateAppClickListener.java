/*
 * Opens this app's store listing from a dialog, then dismisses the dialog. It tries the market:
 * scheme first. If no activity handles that, it falls back to the web listing over http.
 */
package com.mimemex.FluteRingtones;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    final SoundControls controls;
    final Dialog dialog;

    RateAppClickListener(SoundControls controls, Dialog dialog) {
        this.controls = controls;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + this.controls.getApplicationContext().getPackageName());
        Intent rate = new Intent(Intent.ACTION_VIEW, uri);
        // Opens with FLAG_ACTIVITY_NO_HISTORY, FLAG_ACTIVITY_MULTIPLE_TASK and
        // FLAG_ACTIVITY_NEW_DOCUMENT, keeping the store page out of this app's back stack.
        rate.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            this.controls.startActivity(rate);
        } catch (ActivityNotFoundException e) {
            // This second start is not wrapped, so an ActivityNotFoundException here propagates
            // and the dismiss below does not run.
            this.controls.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.controls.getApplicationContext().getPackageName())));
        }
        // Runs after either start call returns normally.
        this.dialog.dismiss();
    }
}
