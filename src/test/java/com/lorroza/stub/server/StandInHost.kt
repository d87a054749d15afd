package com.lorroza.stub.server

import com.lorroza.android.api.environments.Env
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * The host's part of a run against the stand-in server, as a device's settings and network would do it:
 * the app's environment setting written before the app starts, and plain http routed to the server.
 */
object StandInHost {

    private const val PACKAGE_NAME = "com.lorroza.android.squarespaceapp"
    private val systemProxySelector: ProxySelector? = ProxySelector.getDefault()

    /** Every plain-http connection of the process goes to the stand-in server (its port is ephemeral). */
    fun route(server: BackendStandIn) {
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), server.port()))
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> = listOf(if (uri.scheme == "http") proxy else Proxy.NO_PROXY)
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = Unit
        })
    }

    fun unroute() = ProxySelector.setDefault(systemProxySelector)

    /**
     * Writes the app's environment preferences (read by its EnvManager) into the data directory that
     * Robolectric gives the app; call it before the application is created (@LazyApplication).
     */
    fun selectEnvironment(env: Env = STAND_IN_ENV) {
        val sharedPrefs = File(RuntimeEnvironment.getTempDirectory().create("$PACKAGE_NAME-dataDir").toFile(), "shared_prefs")
        sharedPrefs.mkdirs()
        File(sharedPrefs, "host_preferences.xml").writeText(
            """<?xml version='1.0' encoding='utf-8' standalone='yes' ?>
            |<map>
            |    <string name="host_environment_name">${env.name}</string>
            |    <string name="host_scheme">${env.scheme}</string>
            |    <string name="host_url">${env.host}</string>
            |</map>
            |""".trimMargin()
        )
    }
}
