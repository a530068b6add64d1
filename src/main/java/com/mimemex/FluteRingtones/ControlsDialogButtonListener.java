/*
 * Button handler for a SoundControls dialog: a click runs saveRingtone() on the activity and then
 * dismisses the dialog it was built with.
 */
package com.mimemex.FluteRingtones;

import android.app.Dialog;
import android.view.View;

class ControlsDialogButtonListener implements View.OnClickListener {
    final SoundControls controls;
    final Dialog dialog;

    ControlsDialogButtonListener(SoundControls controls, Dialog dialog) {
        this.controls = controls;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.controls.saveRingtone();
        this.dialog.dismiss();
    }
}
