package com.lorroza.android.analytics.model.trafficsources;

import java.util.List;

/**
 * The channels (or domains, or URLs) of one traffic-sources level, in the server's order.
 */
public class TrafficChannels {

    private final List<TrafficChannelValues> breakdowns;

    public TrafficChannels(List<TrafficChannelValues> breakdowns) {
        this.breakdowns = breakdowns;
    }

    public List<TrafficChannelValues> getBreakdowns() {
        return breakdowns;
    }
}
