/*
 * Follows one OkHttp call through its event callbacks, storing clock times, byte counts, the
 * request and the response in fields. When the call ends or fails, it builds one CallMetric. It
 * updates the shared session collector with that metric before it hands both collectors to the
 * recorder. The Factory makes a fresh instance for each call because every field holds per-call
 * state.
 */
package com.lorroza.mobile.profiler.network.metrics.call

import com.lorroza.mobile.profiler.network.metrics.MetricCollector
import com.lorroza.mobile.profiler.network.metrics.MetricRecorder
import com.lorroza.mobile.profiler.network.metrics.session.SessionMetricCollector
import com.lorroza.mobile.profiler.network.time.Clock
import com.lorroza.mobile.profiler.network.time.Interval
import com.lorroza.mobile.profiler.network.time.SystemClock
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Request
import okhttp3.Response

class CallMetricCollector(
  private val sessionMetricCollector: SessionMetricCollector,
  private val recorder: MetricRecorder,
  private val clock: Clock = SystemClock
) : EventListener(), MetricCollector<CallMetric> {

  /**
   * Timestamps come from clock.now() and stay 0 when their event never fires; for example, a cache
   * hit leaves both request timestamps at 0, which gives Interval(0, 0).
   */
  private var callStart: Long = 0L
  private var callEnd: Long = 0L

  /**
   * Assigned in callStart; building the metric before that throws an uninitialized-property error.
   */
  private lateinit var request: Request
  private var requestStart: Long = 0L
  private var requestEnd: Long = 0L
  private var sentBytes: Long = 0L

  private var response: Response? = null
  private var isCacheHit = false
  private var responseStart: Long = 0L
  private var responseEnd: Long = 0L
  private var receivedBytes: Long = 0L
  private var usedNetwork: Boolean = false

  override fun callStart(call: Call) {
    super.callStart(call)

    callStart = clock.now()
    request = call.request()
  }

  override fun callEnd(call: Call) {
    super.callEnd(call)
    callEnd = clock.now()

    callFinished()
  }

  override fun callFailed(call: Call, ioe: IOException) {
    super.callFailed(call, ioe)
    callEnd = clock.now()

    callFinished()
  }

  private fun callFinished() {
    sessionMetricCollector.update(metric)
    recorder.recordCall(this)
    recorder.recordSession(sessionMetricCollector)
  }

  override fun cacheHit(call: Call, response: Response) {
    super.cacheHit(call, response)
    // Fills in the response only if none is stored yet, so a response seen earlier is not
    // replaced.
    this.response = this.response ?: response
    isCacheHit = true
  }

  override fun cacheMiss(call: Call) {
    super.cacheMiss(call)
    isCacheHit = false
  }

  override fun requestHeadersStart(call: Call) {
    super.requestHeadersStart(call)
    requestStart = clock.now()
    // This is the only place that sets usedNetwork, so it is true only for calls that began
    // writing request headers.
    usedNetwork = true
  }

  override fun requestHeadersEnd(call: Call, request: Request) {
    super.requestHeadersEnd(call, request)
    requestEnd = clock.now()
    this.request = request
  }

  override fun requestBodyEnd(call: Call, byteCount: Long) {
    super.requestBodyEnd(call, byteCount)
    // Overwrites the end time from the headers so that the request interval covers the body when
    // one is sent.
    requestEnd = clock.now()
    sentBytes = byteCount
  }

  override fun responseHeadersStart(call: Call) {
    super.responseHeadersStart(call)
    responseStart = clock.now()
  }

  override fun responseHeadersEnd(call: Call, response: Response) {
    super.responseHeadersEnd(call, response)
    responseEnd = clock.now()
    this.response = response
  }

  override fun responseBodyEnd(call: Call, byteCount: Long) {
    super.responseBodyEnd(call, byteCount)
    responseEnd = clock.now()
    receivedBytes = byteCount
  }

  override fun collect(): CallMetric {
    return metric
  }

  /**
   * Computed once on first access, normally from callFinished, so events that arrive afterwards
   * cannot change it.
   */
  private val metric by lazy {
    val request = CallMetric.Request(
      request,
      interval = Interval(start = requestStart, end = requestEnd),
      transferredBytes = sentBytes
    )

    val response = response?.let {
      CallMetric.Response(
        it,
        interval = Interval(start = responseStart, end = responseEnd),
        transferredBytes = receivedBytes,
        isCacheHit = isCacheHit,
        usedNetwork = usedNetwork
      )
    }
    CallMetric(Interval(callStart, callEnd), request, response)
  }

  /**
   * Every collector it creates shares one session collector and one recorder, so session data
   * builds up across calls.
   */
  class Factory(
    private val sessionMetricCollector: SessionMetricCollector,
    private val recorder: MetricRecorder
  ) : EventListener.Factory {
    override fun create(call: Call): EventListener {
      return CallMetricCollector(sessionMetricCollector, recorder)
    }
  }
}
