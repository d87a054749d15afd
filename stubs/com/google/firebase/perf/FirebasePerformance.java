// Stand-in for Firebase Performance Monitoring (not served by any registry): only the members this app calls.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/** Entry point for custom traces. */
public final class FirebasePerformance {

    private FirebasePerformance() {
    }

    /** Returns a trace that has already been started. */
    public static Trace startTrace(String name) {
        Trace trace = new Trace(name);
        trace.start();
        return trace;
    }
}
