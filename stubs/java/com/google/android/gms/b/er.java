// Stand-in for a Google Play services class that com.google.firebase.a.a_2 keeps.
package com.google.android.gms.b;

public class er {
}
