/*
 * Keeps running call counts that grow with each update and hands back a SessionMetric copy from
 * collect. Both methods are synchronized on the collector, so a snapshot never sees a half-applied
 * update.
 */
package com.lorroza.mobile.profiler.network.metrics.session

import com.lorroza.mobile.profiler.network.metrics.MetricCollector
import com.lorroza.mobile.profiler.network.metrics.call.CallMetric

class SessionMetricCollector : MetricCollector<SessionMetric> {
    private var requestCount: Int = 0
    private var cacheHitCount: Int = 0
    private var networkCount: Int = 0

    @Synchronized
    internal fun update(callMetric: CallMetric) {
        // Every call counts as a request, even with a null response. The cache-hit and network
        // counters are checked separately, so one call may raise both.
        requestCount++
        if (callMetric.response?.isCacheHit == true) {
            cacheHitCount++
        }
        if (callMetric.response?.usedNetwork == true) {
            networkCount++
        }
    }

    @Synchronized
    override fun collect(): SessionMetric {
        return SessionMetric(requestCount, cacheHitCount, networkCount)
    }
}
