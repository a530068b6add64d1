/*
 * Wraps one value handed to the constructor, where Preconditions.checkNotNull rejects null, and
 * declares three empty nested classes.
 */
package com.google.firebase.a;

import com.google.android.gms.b.er;
import com.google.android.gms.common.internal.Preconditions;

public final class a_2 {
    private final er a;

    public a_2(er erVar) {
        Preconditions.checkNotNull(erVar);
        this.a = erVar;
    }

    public static class c_2 {

    }

    public static class b_2 {

    }

    public static class a_3 {

    }
}
