/*
 * Makes one real OkHttp call through NetworkProfiler's event listener and checks the operational
 * event it reports. The listener feeds a CompositeMetricRecorder over a NetworkMetricTracker. That
 * tracker logs through DefaultOpEventLogger into the events list here, so the test reads the
 * report directly, with no upload involved. The request reaches BackendStandIn through an HTTP
 * proxy, so the test host never has to resolve.
 */
package com.lorroza.mobile.profiler.network

import android.app.Application
import com.lorroza.android.profiler.network.tracker.NetworkMetricTracker
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OperationalEvent
import com.lorroza.android.tracker.operational.OperationalTracker
import com.lorroza.mobile.profiler.network.metrics.CompositeMetricRecorder
import com.lorroza.stub.server.BackendStandIn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkProfilerTest {

    private val server = BackendStandIn().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun reportsEachCallWithItsGenericEndpoint() {
        val events = mutableListOf<OperationalEvent>()
        val opEventLogger = DefaultOpEventLogger(object : OperationalTracker {
            override fun track(operationalEvent: OperationalEvent) {
                events += operationalEvent
            }
        })
        // as the app's PerformanceModule chains it
        val profiler = NetworkProfiler(CompositeMetricRecorder(NetworkMetricTracker(RuntimeEnvironment.getApplication(), opEventLogger)))
        val client = OkHttpClient.Builder()
            .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), server.port())))
            .eventListenerFactory(profiler.eventListenerFactory)
            .build()

        // Closing the response ends the call, so the listener has reported before events is read.
        // The request carries no Authorization header, and the expected response code is 401.
        client.newCall(Request.Builder().url("http://www.sqsp.test/api/1/sites/5f0c1e2d3a4b5c6d7e8f9a0b/pages").build()).execute().close()

        // single fails if the call produced no network-call event or more than one.
        val call = events.single { it.name == "operational_network_call" }.attributes
        assertEquals("www.sqsp.test", call["host"])
        // The site id path segment is expected as "*", so calls for different sites report one
        // shared endpoint value.
        assertEquals("/api/1/sites/*/pages", call["endpoint"])
        assertEquals("GET", call["method"])
        assertEquals("401", call["responseCode"])
    }
}
