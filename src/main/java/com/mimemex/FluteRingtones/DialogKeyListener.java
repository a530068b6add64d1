/*
 * Key listener for a SoundControls dialog that returns true for every key. The dialog therefore
 * consumes all key events, back included, so back cannot dismiss it.
 */
package com.mimemex.FluteRingtones;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final SoundControls controls;

    DialogKeyListener(SoundControls controls) {
        this.controls = controls;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
