/*
 * Button handler for a SoundControls dialog: a click runs saveToSaveDir() on the activity and then
 * dismisses the dialog it was built with.
 */
package com.mimemex.FluteRingtones;

import android.app.Dialog;
import android.view.View;

class ControlsDialogButtonListener2 implements View.OnClickListener {
    final SoundControls controls;
    final Dialog dialog;

    ControlsDialogButtonListener2(SoundControls controls, Dialog dialog) {
        this.controls = controls;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.controls.saveToSaveDir();
        this.dialog.dismiss();
    }
}
