package com.lorroza.stub.server

import android.app.Application
import com.lorroza.android.api.environments.Env
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.ClientDepotConfiguration
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OperationalEvent
import com.lorroza.android.tracker.operational.OperationalTracker
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/** The stand-in environment: the app's own Env setting, with http and the stand-in's host. */
val STAND_IN_ENV = Env("Stand-in", "http", "sqsp.test")

/**
 * The app's ClientDepot for the stand-in environment; the stand-in server receives the app's hosts as
 * an HTTP proxy (its port is ephemeral).
 */
fun BackendStandIn.clientDepot(application: Application, vararg interceptors: Interceptor): ClientDepot {
    val okClient = OkHttpClient.Builder()
        .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), port())))
        .apply { interceptors.forEach { addInterceptor(it) } }
        .build()
    return ClientDepot.createClientDepot(
        application,
        ClientDepotConfiguration(STAND_IN_ENV, okClient, silentOpEventLogger(), ApplicationInfo(application))
    )
}

/** The app's operational logger, with a tracker that drops what it is given. */
fun silentOpEventLogger() = DefaultOpEventLogger(object : OperationalTracker {
    override fun track(operationalEvent: OperationalEvent) = Unit
})

/** Signs in through the stand-in's token endpoint and registers the token with the depot. */
fun ClientDepot.signIn(server: BackendStandIn): String = server.issueToken().also { registerAuthToken(it) }
