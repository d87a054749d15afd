/*
 * Immutable data model pairing the per-channel traffic breakdown with the overall metric totals;
 * both are fixed at construction and returned as the same references.
 */
package com.lorroza.android.analytics.model.trafficsources;

import com.lorroza.android.analytics.model.DataModel;

public class TrafficSources implements DataModel {
    private final TrafficChannels channels;
    private final TrafficSourcesMetricValues totals;

    public TrafficSources(TrafficChannels channels, TrafficSourcesMetricValues totals) {
        this.channels = channels;
        this.totals = totals;
    }

    public TrafficChannels getChannels() {
        return channels;
    }

    public TrafficSourcesMetricValues getTotals() {
        return totals;
    }
}
