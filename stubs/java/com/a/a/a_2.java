// Stand-in for the crash reporting service's kit: reports nothing.
package com.a.a;

public class a_2 {
}
