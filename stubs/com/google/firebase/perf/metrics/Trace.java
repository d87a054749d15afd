// Stand-in for Firebase Performance Monitoring (not served by any registry): only the members this app calls.
package com.google.firebase.perf.metrics;

/** A named span of time, measured from {@code start()} to {@link #stop()}. */
public final class Trace {

    private final String name;
    private long startNanos = -1;
    private long durationNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startNanos < 0) {
            startNanos = System.nanoTime();
        }
    }

    /** Records the trace's duration; only the first stop after start counts. */
    public synchronized void stop() {
        if (startNanos >= 0 && durationNanos < 0) {
            durationNanos = System.nanoTime() - startNanos;
        }
    }

    @Override
    public synchronized String toString() {
        return "Trace{" + name + ", durationNanos=" + durationNanos + "}";
    }
}
