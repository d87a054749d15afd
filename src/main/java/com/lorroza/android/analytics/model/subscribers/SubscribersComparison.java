/*
 * Holds a read-only subscriber comparison: its type, a start and end date stored as longs, the
 * previous period's overview and the percentage changes. The class exposes getters only, with no
 * setters or constructor arguments.
 */
package com.lorroza.android.analytics.model.subscribers;

import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.testing_pact_annotations.PactShallowField;

public class SubscribersComparison {

    private ComparisonType type;
    /**
     * The unit of both dates is not fixed here, so callers must agree on it.
     */
    private long startDate;
    private long endDate;
    @PactShallowField
    private SubscribersOverview previousOverview;
    private SubscribersPercentageChanges percentageChanges;

    public ComparisonType getType() {
        return type;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public SubscribersPercentageChanges getPercentageChanges() {
        return percentageChanges;
    }

    public SubscribersOverview getPreviousOverview() {
        return previousOverview;
    }
}
