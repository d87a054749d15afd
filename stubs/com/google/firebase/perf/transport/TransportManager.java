// Stand-in for Firebase Performance Monitoring (not served by any registry): only the members this app calls.
package com.google.firebase.perf.transport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Receives built metrics. With no Firebase back end to send them to, they are kept in memory. */
public final class TransportManager {

    private static final TransportManager INSTANCE = new TransportManager();

    private final List<Map<String, Object>> metrics = new ArrayList<>();

    private TransportManager() {
    }

    public static TransportManager getInstance() {
        return INSTANCE;
    }

    public synchronized void log(Map<String, Object> metric) {
        metrics.add(metric);
    }
}
