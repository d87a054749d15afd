/*
 * Holds immutable timing and byte-count snapshots for one call, split into request and response
 * parts; response is null when no response was ever observed.
 */
package com.lorroza.mobile.profiler.network.metrics.call

import com.lorroza.mobile.profiler.network.metrics.MetricSnapshot
import com.lorroza.mobile.profiler.network.time.Interval

data class CallMetric(val interval: Interval, val request: Request, val response: Response?) :
  MetricSnapshot {
  data class Request(
    val original: okhttp3.Request,
    val interval: Interval,
    val transferredBytes: Long
  ) : MetricSnapshot

  /**
   * usedNetwork can be false for a response served from the cache.
   */
  data class Response(
    val original: okhttp3.Response,
    val interval: Interval,
    val transferredBytes: Long,
    val isCacheHit: Boolean,
    val usedNetwork: Boolean
  ) : MetricSnapshot
}
