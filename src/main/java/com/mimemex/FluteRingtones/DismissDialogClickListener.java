/*
 * Button handler that only dismisses its dialog. The SoundControls reference is stored but never
 * read.
 */
package com.mimemex.FluteRingtones;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final SoundControls controls;
    final Dialog dialog;

    DismissDialogClickListener(SoundControls controls, Dialog dialog) {
        this.controls = controls;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
