// Stand-in for the support library's ActivityCompat permission calls (checkSelfPermission is
// ContextCompat's, which ActivityCompat extends).
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public class ActivityCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /**
     * Hands on to Activity.requestPermissions, which needs API 23, unlike the library's version
     * that also answers older releases.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
