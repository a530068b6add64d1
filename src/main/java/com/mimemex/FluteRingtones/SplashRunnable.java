/*
 * Runs once when the splash delay ends. It opens DashboardActivity and finishes the splash, so
 * back does not return to it.
 */
package com.mimemex.FluteRingtones;

import android.content.Intent;

class SplashRunnable implements Runnable {
    final SplaseActivity activity;

    SplashRunnable(SplaseActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.startActivity(new Intent(this.activity, DashboardActivity.class));
        this.activity.finish();
    }
}
