/*
 * Checks that constructing a_2 with a null argument throws NullPointerException.
 */
package com.google.firebase.a;

import org.junit.Test;

public class a_2Test {

    @Test(expected = NullPointerException.class)
    public void refusesANullEr() {
        new a_2(null);
    }
}
