/*
 * Records OkHttp call timings as Firebase Performance network-request metrics and leaves session
 * metrics unrecorded. recordCall collects the call state and returns early when Firebase
 * performance monitoring is disabled. Otherwise it passes the request and the optional response
 * through two builder extensions before build(). URLs are rewritten so their subdomain reads
 * "mobile", and the real subdomain is kept as a custom attribute. All times are converted from
 * milliseconds to microseconds.
 */
package com.lorroza.android.squarespaceapp.performance

import com.google.firebase.perf.config.ConfigResolver
import com.google.firebase.perf.impl.NetworkRequestMetricBuilder
import com.google.firebase.perf.transport.TransportManager
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import com.lorroza.mobile.profiler.network.metrics.MetricCollector
import com.lorroza.mobile.profiler.network.metrics.MetricRecorder
import com.lorroza.mobile.profiler.network.metrics.call.CallMetric
import com.lorroza.mobile.profiler.network.metrics.session.SessionMetric
import com.lorroza.mobile.profiler.network.time.Interval
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl

/**
 * A Firebase implementation of [MetricRecorder].
 *
 * This (very simple) class has the purpose of encapsulating all the Firebase logic and create
 * a metric track on Firebase performance.
 */
class FirebaseNetworkTracer(factory: Logger.Factory) : MetricRecorder {

    private val log = factory.create(this)

    override fun recordCall(collector: MetricCollector<CallMetric>) {
        // collect() is called even when monitoring turns out to be disabled.
        val state = collector.collect()

        val config = ConfigResolver.getInstance()
        val enabled = config.isPerformanceMonitoringEnabled

        if (!enabled) return
        // Any exception from the builder chain or build() is caught and logged as a warning
        // instead of propagating to the caller.
        runCatching {
            NetworkRequestMetricBuilder.builder(TransportManager.getInstance())
                .apply {
                    setManualNetworkRequestMetric()
                    setRequestData(state.request)
                    setResponseData(state.request, state.response)
                }
                .build()
        }.onFailure {
            log.warn(it, "An error happened when building the metrics request to record this event!")
        }
    }

    override fun recordSession(collector: MetricCollector<SessionMetric>) {
        // Left empty: only requests are recorded
    }

    /**
     * For host api.example.com the recorded URL uses mobile.example.com and the subDomain
     * attribute is "api". A host with no subdomain keeps its URL and sends a null attribute. A 250
     * ms request duration becomes 250000 µs.
     */
    private fun NetworkRequestMetricBuilder.setRequestData(request: CallMetric.Request): NetworkRequestMetricBuilder {
        // Replace subDomain with "mobile"
        val url = request.original.url.newBuilder().subDomain("mobile").build().toString()
        val requestTimeMicros = request.interval.duration.micros

        return setUrl(url)
            .setHttpMethod(request.original.method)
            .setRequestStartTimeMicros(request.interval.start.micros)
            .setTimeToRequestCompletedMicros(requestTimeMicros)
            .setRequestPayloadBytes(request.transferredBytes)
            .setUserAgent(request.original.header("User-Agent"))
            // Track the original sub domain of the request
            .setCustomAttributes(mapOf("subDomain" to request.original.url.getSubDomain()))
    }

    /**
     * Response times are measured from the request start. With a request start of 1000 ms, a
     * response start of 1120 and an end of 1300, initiated is 120000 µs and completed is 300000
     * µs. A null response marks the call as a client-side network error instead.
     */
    private fun NetworkRequestMetricBuilder.setResponseData(request: CallMetric.Request, response: CallMetric.Response?): NetworkRequestMetricBuilder {
        return if (response != null) {
            val requestStartTime = request.interval.start
            val timeToResponseInitiated = Interval(requestStartTime, response.interval.start).duration.micros
            val timeToResponseCompleted = Interval(requestStartTime, response.interval.end).duration.micros

            setHttpResponseCode(response.original.code)
                .setResponsePayloadBytes(response.transferredBytes)
                .setTimeToResponseInitiatedMicros(timeToResponseInitiated)
                .setTimeToResponseCompletedMicros(timeToResponseCompleted)
                .setResponseContentType(response.original.header("Content-Type"))
        } else {
            setNetworkClientErrorReason()
        }
    }

    /**
     * Treats the receiver as milliseconds, so 3 becomes 3000.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline val Long.micros
        get() = TimeUnit.MILLISECONDS.toMicros(this)

    /**
     * Strips the top private domain and its dot from the host, so a.b.example.com gives "a.b".
     * Returns null when OkHttp reports no top private domain, or when the host is that domain
     * itself.
     */
    private fun HttpUrl.getSubDomain(): String? {
        val topPrivateDomain = topPrivateDomain() ?: return null
        val removedTopPrivateDomain = host.removeSuffix(topPrivateDomain)
        return removedTopPrivateDomain.removeSuffix(".").takeIf { it.isNotEmpty() }
    }

    /**
     * If the URL has no subdomain, the builder is returned untouched. The subdomain is the host's
     * prefix, so replaceFirst swaps exactly that leading part.
     */
    private fun HttpUrl.Builder.subDomain(subDomain: String): HttpUrl.Builder {
        val url = build()
        val currentSubDomain = url.getSubDomain() ?: return this
        return url.newBuilder().host(url.host.replaceFirst(currentSubDomain, subDomain))
    }
}
