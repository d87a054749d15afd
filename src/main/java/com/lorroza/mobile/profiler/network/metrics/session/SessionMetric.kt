/*
 * Immutable counts of one session's calls, produced as a MetricSnapshot by
 * SessionMetricCollector.collect.
 */
package com.lorroza.mobile.profiler.network.metrics.session

import com.lorroza.mobile.profiler.network.metrics.MetricSnapshot

data class SessionMetric(
    val requestCount: Int,
    val cacheHitCount: Int,
    val networkCount: Int,
) : MetricSnapshot
