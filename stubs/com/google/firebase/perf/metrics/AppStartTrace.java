// Stand-in for the performance library's app start trace: the transport its metrics go to.
package com.google.firebase.perf.metrics;

import perf.TransportManager;

public class AppStartTrace {
    public TransportManager transport = new TransportManager();
}
