/*
 * Opens the system share chooser with a plain-text web store link to this app, titled with the
 * app's name. The chooser starts from the SoundControls activity, and the dialog is dismissed
 * afterwards.
 */
package com.mimemex.FluteRingtones;

import android.app.Dialog;
import android.support.v4.app.ShareCompat;
import android.view.View;

class ShareAppClickListener implements View.OnClickListener {
    final SoundControls controls;
    final Dialog dialog;

    ShareAppClickListener(SoundControls controls, Dialog dialog) {
        this.controls = controls;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        ShareCompat.IntentBuilder.from(this.controls).setText("http://play.google.com/store/apps/details?id=" + this.controls.getApplicationContext().getPackageName()).setType("text/plain").setChooserTitle(this.controls.getResources().getString(R.string.app_name)).startChooser();
        this.dialog.dismiss();
    }
}
