// Stand-in for Firebase Performance Monitoring (not served by any registry): only the members this app calls.
package com.google.firebase.perf.config;

/** Performance Monitoring settings; monitoring is on, as it is by default. */
public final class ConfigResolver {

    private static final ConfigResolver INSTANCE = new ConfigResolver();

    private ConfigResolver() {
    }

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceMonitoringEnabled() {
        return true;
    }
}
