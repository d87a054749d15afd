/*
 * Passes each session or call collector on to every wrapped recorder, in the set's insertion
 * order.
 */
package com.lorroza.mobile.profiler.network.metrics

import com.lorroza.mobile.profiler.network.metrics.call.CallMetric
import com.lorroza.mobile.profiler.network.metrics.session.SessionMetric
import java.util.LinkedHashSet

class CompositeMetricRecorder(private val recorders: LinkedHashSet<MetricRecorder>) :
  MetricRecorder {

  /**
   * The LinkedHashSet drops a recorder that is passed twice or equals another, so each one records
   * a metric once, and argument order is kept.
   */
  constructor(vararg recorders: MetricRecorder) : this(LinkedHashSet(recorders.toList()))

  override fun recordSession(collector: MetricCollector<SessionMetric>) {
    recorders.forEach { it.recordSession(collector) }
  }

  override fun recordCall(collector: MetricCollector<CallMetric>) {
    recorders.forEach { it.recordCall(collector) }
  }
}
