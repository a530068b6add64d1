// Stand-in for the crash reporting service's entry point: reports nothing.
package a.a.a.a;

import android.content.Context;

public class d {

    /** Sets up crash reporting with the kit. */
    public static void a(Context context, com.a.a.a_2 kit) {
    }
}
