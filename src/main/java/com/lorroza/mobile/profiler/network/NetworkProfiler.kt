package com.lorroza.mobile.profiler.network

import com.lorroza.mobile.profiler.network.metrics.MetricRecorder
import com.lorroza.mobile.profiler.network.metrics.call.CallMetricCollector
import com.lorroza.mobile.profiler.network.metrics.session.SessionMetricCollector
import okhttp3.EventListener

/**
 * Provides an [EventListener.Factory] that collects metrics for each call
 * and forwards them to a [MetricRecorder].
 */
class NetworkProfiler(metricRecorder: MetricRecorder) {
    val eventListenerFactory: EventListener.Factory

    init {
        // Each NetworkProfiler creates its own SessionMetricCollector here, so two profilers never
        // share one; the factory gets that collector and the given recorder.
        eventListenerFactory = CallMetricCollector.Factory(
                sessionMetricCollector = SessionMetricCollector(),
                recorder = metricRecorder
        )
    }
}
