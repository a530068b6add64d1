// Stand-in for the support library's TaskStackBuilder, handing on to the framework's.
package android.support.v4.b;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public class bv {
    private final TaskStackBuilder builder;

    private bv(Context context) {
        builder = TaskStackBuilder.create(context);
    }

    public static bv a(Context context) {
        return new bv(context);
    }

    /** Adds the activity's parent stack. */
    public bv a(Class<?> activity) {
        builder.addParentStack(activity);
        return this;
    }

    /** Adds the next intent. */
    public bv a(Intent intent) {
        builder.addNextIntent(intent);
        return this;
    }

    /** The pending intent that starts the stack. */
    public PendingIntent a(int requestCode, int flags) {
        return builder.getPendingIntent(requestCode, flags);
    }
}
