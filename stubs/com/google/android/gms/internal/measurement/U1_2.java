// Stand-in for the measurement library's shrunk holder class: fields its callers fill and read (also an audio callback's amplitude and error).
package com.google.android.gms.internal.measurement;

public class U1_2 {
    public Object Y;
    public Object Z;
    public Object d0;
    public double amplitude;
    public Throwable error;
}
