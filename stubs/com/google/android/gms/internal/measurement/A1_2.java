// Stand-in for the measurement library's shrunk string helper.
package com.google.android.gms.internal.measurement;

public final class A1_2 {
    public static String j(String text, int value) {
        return text + value;
    }
}
