package com.lorroza.stub.server

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Looper
import com.lorroza.android.api.environments.Env
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.SitePreferencesId
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.features.segmentation.FeatureSegment
import com.lorroza.android.features.segmentation.OtherFeatureSegment
import com.lorroza.android.features.segmentation.UserFeatureSegment
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.money.di.LocalizationModule
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.ClientDepotConfiguration
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.TrackerApplicationInfo
import com.lorroza.android.tracker.model.Event
import com.lorroza.android.tracker.model.Schema
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OperationalEvent
import com.lorroza.android.tracker.operational.OperationalTracker
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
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

/** The app's Tracker interface, answered by a tracker that drops every event. */
fun silentTracker(application: Application): Tracker = object : Tracker {
    override val trackerApplicationInfo = TrackerApplicationInfo(ApplicationInfo(application))
    override fun track(event: Event) = Unit
    override fun track(
        eventSchema: Schema, actor: String, action: String, objectType: String?, eventName: String,
        productArea: String, eventSpecificAttributes: Map<String, Any?>?
    ) = Unit
    override fun clearExistingEvents() = Unit
}

/**
 * The app's FeatureClient with no user or other segment, initialized from the stand-in; [knownFeatures]
 * null keeps the library's defaults.
 */
fun standInFeatureClient(application: Application, apiClient: ApiClient, knownFeatures: Set<Feature<*>>? = null): FeatureClient =
    FeatureClient.Builder.forDefaults(application, apiClient)
        .apply { knownFeatures?.let { withKnownFeatures(it) } }
        .withSegment(object : FeatureSegment {
            override val user: UserFeatureSegment? = null
            override val other: OtherFeatureSegment? = null
        })
        .build()
        .apply { initialize().subscribeOn(Schedulers.io()).blockingAwait() }

/** Signs in through the stand-in's token endpoint and registers the token with the depot. */
fun ClientDepot.signIn(server: BackendStandIn): String = server.issueToken().also { registerAuthToken(it) }

/** The app's AuthStore over this depot, with the stand-in's site (w1, my-site) current. */
fun ClientDepot.siteAuthStore(application: Application): AuthStore =
    AuthStore(PreferenceAccessor(application.getSharedPreferences("auth", Context.MODE_PRIVATE)), this)
        .apply { setCurrentSite(SitePreferencesId("w1", "my-site")) }

/** The app's MoneyNewFormatter for the device's locale, from the parts the money LocalizationModule provides. */
fun appMoneyFormatter(resources: Resources): MoneyNewFormatter {
    val localization = LocalizationModule()
    val locale = localization.provideLocale(resources)
    return MoneyNewFormatter(locale, localization.provideCurrencyNumberFormat(locale), localization.provideCurrencyFactory(locale))
}

/** Runs the main looper until [done], [rounds] times with 25 ms between at the most, then fails as timed out. */
fun idleUntil(rounds: Int = 200, done: () -> Boolean) {
    repeat(rounds) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}

/** Runs the main looper until the state meets [done]; after ten seconds fails with the state it saw. */
fun <S> StateFlow<S>.awaitState(done: (S) -> Boolean): S {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done(value)) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out; state $value")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return value
}

/** Runs the main looper once, then on while the state is [busy], ten seconds at the most. */
fun <S> StateFlow<S>.idleWhile(busy: (S) -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    } while (busy(value) && System.currentTimeMillis() < deadline)
}
