/*
 * Button handler for a SoundControls dialog: a click runs setNotification() on the activity and
 * then dismisses the dialog it was built with.
 */
package com.mimemex.FluteRingtones;

import android.app.Dialog;
import android.view.View;

class ControlsDialogButtonListener4 implements View.OnClickListener {
    final SoundControls controls;
    final Dialog dialog;

    ControlsDialogButtonListener4(SoundControls controls, Dialog dialog) {
        this.controls = controls;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.controls.setNotification();
        this.dialog.dismiss();
    }
}
