// Stand-in for the support library's ContextCompat and ActivityCompat permission calls.
package android.support.v4.b;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public class a_2 {

    /** Checks a permission. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Requests permissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
