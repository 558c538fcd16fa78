// Stand-in for the measurement library's shrunk holder class: three fields its callers fill and read.
package com.google.android.gms.internal.measurement;

public class U1_2 {
    public Object Y;
    public Object Z;
    public Object d0;
}
