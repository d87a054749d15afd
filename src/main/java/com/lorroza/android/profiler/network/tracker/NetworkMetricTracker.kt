/*
 * Records network metrics by collecting a session or call metric, flattening it into a map of
 * named values and logging it as an operational event. A call record mixes request and response
 * timings and sizes with the current connection properties from the inspector. Absent values, such
 * as response fields when there is no response, are null and so are dropped by the event helper.
 * Endpoints are made generic and cut to a fixed length before they are logged.
 */
package com.lorroza.android.profiler.network.tracker

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import com.lorroza.android.profiler.network.NetworkInspector
import com.lorroza.android.profiler.network.ktx.genericPath
import com.lorroza.android.profiler.network.ktx.networkCall
import com.lorroza.android.profiler.network.ktx.networkSession
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.mobile.ktx.ellipsis
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import com.lorroza.mobile.profiler.network.metrics.MetricCollector
import com.lorroza.mobile.profiler.network.metrics.MetricRecorder
import com.lorroza.mobile.profiler.network.metrics.call.CallMetric
import com.lorroza.mobile.profiler.network.metrics.session.SessionMetric
import com.lorroza.mobile.profiler.network.time.Interval

import java.util.Locale

import okhttp3.Request

class NetworkMetricTracker internal constructor(
        private val networkInspector: NetworkInspector,
        private val opEventLogger: OpEventLogger,
        loggerFactory: Logger.Factory?
) : MetricRecorder {

    /**
     * Builds the inspector from the context's connectivity and telephony system services.
     * JvmOverloads lets Java callers omit the logger factory.
     */
    @JvmOverloads
    constructor(
            context: Context,
            opEventLogger: OpEventLogger,
            loggerFactory: Logger.Factory? = null
    ) : this(
            NetworkInspector(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager),
            opEventLogger, loggerFactory)

    /**
     * Created on first use. It stays null when no factory was given, and warnings are then
     * skipped.
     */
    private val logger: Logger? by lazy { loggerFactory?.create(this) }

    companion object {
        const val MAX_LOG_PATH_LENGTH = 100
    }

    override fun recordSession(collector: MetricCollector<SessionMetric>) {
        val metric = collector.collect()
        val extraData = mapOf(
                "totalRequestCount" to metric.requestCount,
                "totalCacheHitCount" to metric.cacheHitCount,
                "totalNetworkCount" to metric.networkCount)
        opEventLogger.networkSession(extraData)
    }

    override fun recordCall(collector: MetricCollector<CallMetric>) {
        val metric = collector.collect()
        // Read at record time, so the connection fields describe the network when the call is
        // recorded. A null result leaves all three fields out.
        val networkProperties = networkInspector.getProperties()
        // The method is uppercased with an English locale so that the result does not change with
        // the device language.
        val extraData = mapOf(
                "host" to metric.request.original.url.host,
                "endpoint" to getEndpoint(metric.request.original),
                "method" to metric.request.original.method.toUpperCase(Locale.ENGLISH),
                "totalTimeMs" to metric.interval.duration,
                "responseCode" to metric.response?.original?.code,
                "sentBytes" to metric.request.transferredBytes,
                "receivedBytes" to metric.response?.transferredBytes,
                "isCacheHit" to metric.response?.isCacheHit,
                "usedNetwork" to metric.response?.usedNetwork,
                "uploadTimeMs" to metric.request.interval.duration,
                "downloadTimeMs" to metric.response?.interval?.duration,
                "latencyMs" to getNetworkLatency(metric),
                "contextId" to metric.response?.original?.headers?.get("x-contextid"),
                "connectionType" to networkProperties?.connectionType,
                "cellularProvider" to networkProperties?.cellularProvider,
                "radioType" to networkProperties?.radioType)
        opEventLogger.networkCall(extraData)
    }

    internal fun getEndpoint(request: Request): String {
        val genericPath = request.url.genericPath()
        // A path of exactly 100 characters is kept whole. One of 101 or more triggers a warning
        // and is passed to ellipsis with the limit.
        return if (genericPath.length <= MAX_LOG_PATH_LENGTH) {
            genericPath
        } else {
            logger?.warn { "Truncating content that is longer than the $MAX_LOG_PATH_LENGTH characters: $genericPath" }
            genericPath.ellipsis(MAX_LOG_PATH_LENGTH)
        }
    }

    /**
     * Spans from the end of the request's interval to the start of the response's interval. It
     * returns null when there is no response.
     */
    private fun getNetworkLatency(metric: CallMetric): Long? {
        val callStart = metric.request.interval.end
        val responseStart = metric.response?.interval?.start ?: return null
        return Interval(callStart, responseStart).duration
    }
}
