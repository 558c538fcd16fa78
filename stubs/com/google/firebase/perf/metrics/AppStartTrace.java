// Stand-in for the performance library's app start trace: the transport its metrics go to.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public N4.k_2 Y = new N4.k_2();
}
