/*
 * Recorders receive collectors rather than finished metrics, so an implementation calls collect()
 * only when it needs the snapshot.
 */
package com.lorroza.mobile.profiler.network.metrics

import com.lorroza.mobile.profiler.network.metrics.call.CallMetric
import com.lorroza.mobile.profiler.network.metrics.session.SessionMetric

interface MetricRecorder {
  fun recordCall(collector: MetricCollector<CallMetric>)
  fun recordSession(collector: MetricCollector<SessionMetric>)
}
