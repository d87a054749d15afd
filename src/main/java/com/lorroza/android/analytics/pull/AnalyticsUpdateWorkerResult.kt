/*
 * Tags an AnalyticsUpdateOverview with one of four outcomes that callers can match exhaustively
 * with when.
 */
package com.lorroza.android.analytics.pull

/**
 * Each variant overrides overview, so reading it through the base type yields that variant's
 * value.
 */
sealed class AnalyticsUpdateWorkerResult(open val overview: AnalyticsUpdateOverview) {
    data class Enabled(override val overview: AnalyticsUpdateOverview) :
        AnalyticsUpdateWorkerResult(overview)

    data class Disabled(override val overview: AnalyticsUpdateOverview) :
        AnalyticsUpdateWorkerResult(overview)

    data class Authenticated(override val overview: AnalyticsUpdateOverview) :
        AnalyticsUpdateWorkerResult(overview)

    data class NotAuthenticated(override val overview: AnalyticsUpdateOverview) :
        AnalyticsUpdateWorkerResult(overview)
}
