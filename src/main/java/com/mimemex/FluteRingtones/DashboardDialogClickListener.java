/*
 * Dialog button handler with an empty onClick, so it adds no action of its own. The stored
 * dashboard is never read.
 */
package com.mimemex.FluteRingtones;

import android.content.DialogInterface;

class DashboardDialogClickListener implements DialogInterface.OnClickListener {
    final DashboardActivity dashboard;

    DashboardDialogClickListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
