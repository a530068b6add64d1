// Stand-in for Crashlytics, the crash reporting service's kit: reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
