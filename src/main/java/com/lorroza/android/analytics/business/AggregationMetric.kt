package com.lorroza.android.analytics.business

/**
 * The id is what the selected-metric stores save. Changing or reusing an id changes the metric
 * users have already selected.
 */
enum class AggregationMetric(val id: Int) {
    VISITS(0),
    REVENUE(1),
    ORDERS(2),
    CONVERSION_RATE(3),
    AOV(4),
    RPV(5),
    UNITS(6),
    VISITORS(7),
    VIEWS(8),
    SUBSCRIBERS(9),
    ENGAGEMENTS(10),
    CLICKS(11),
    IMPRESSIONS(12),
    CLICK_THROUGH(13),
    AVG_POSITION(14);

    val isCurrencyMetric: Boolean
        get() = this == REVENUE || this == AOV || this == RPV

    val isPercentageMetric: Boolean
        get() = this == CONVERSION_RATE || this == CLICK_THROUGH

    /** Averages and rates can't be summed, so they have no share of a total. */
    val isAverageMetric: Boolean
        get() = this == AOV || this == RPV || isPercentageMetric || this == AVG_POSITION

    companion object {
        fun valueOf(id: Int): AggregationMetric {
            return values().firstOrNull { it.id == id } ?: throw IllegalArgumentException("Unsupported AggregationMetric id: $id")
        }
    }
}
