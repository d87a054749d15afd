/*
 * Immutable record of one traffic channel: a display label, a key and its metric values, all set
 * once in the constructor and returned through getters.
 */
package com.lorroza.android.analytics.model.trafficsources;

public class TrafficChannelValues {

    private final String label;
    private final String key;
    private final TrafficSourcesMetricValues values;

    public TrafficChannelValues(String label, String key, TrafficSourcesMetricValues values) {
        this.label = label;
        this.key = key;
        this.values = values;
    }

    public TrafficSourcesMetricValues getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }
}
