// Stand-in for Fabric, the crash reporting service's entry point: reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    /** Sets up crash reporting with the kit. */
    public static void with(Context context, Crashlytics kit) {
    }
}
