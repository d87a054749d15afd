/*
 * Runs one-time start-up work in a fixed order from a single initialize call. The whole run and
 * each step get their own Firebase Performance trace, named after the step. Two collaborators are
 * wrapped in Provider, so their instances are obtained only when their step calls get(). The
 * asset-authenticated OkHttp client is shared: it backs Picasso downloads and is the base for
 * every client React Native's provider creates. Each step logs through the Logger, and once the
 * crash reporter is connected, later logs above DEBUG also reach it.
 */
package com.lorroza.android.squarespaceapp

import android.app.Application
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.modules.network.ReactCookieJarContainer
import com.google.android.libraries.places.api.Places
import com.google.firebase.perf.FirebasePerformance
import com.lorroza.android.appmanagement.AppManagementHelper
import com.lorroza.android.authstore.UserSessionStore
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.files.storage.FileCacher
import com.lorroza.android.gleap.GleapManager
import com.lorroza.android.squarespaceapp.business.AppTrackersHelper
import com.lorroza.android.squarespaceapp.deeplink.AppsFlyerManager
import com.lorroza.android.squarespaceapp.internal.features.FeatureRefresher
import com.lorroza.android.squarespaceapp.marketing.IterableManager
import com.lorroza.android.squarespaceapp.react.ReactNativeInitializer
import com.lorroza.android.squarespaceapp.util.AppTrimEventMonitor
import com.lorroza.android.statsig.StatsigService
import com.lorroza.android.tracker.crashreporting.CrashReporter
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * A handler for fire-once-only application initialization logic.
 */
@Singleton
class AppInitializationHelper @Inject constructor(
    private val appManagementHelper: Provider<AppManagementHelper>,
    private val appTrimEventMonitor: AppTrimEventMonitor,
    private val userSessionStore: UserSessionStore,
    private val fileCacher: FileCacher,
    private val schedulerProvider: SchedulerProvider,
    private val crashReporter: CrashReporter,
    private val reactNativeInitializer: ReactNativeInitializer,
    private val featureRefresher: FeatureRefresher,
    private val appTrackersHelper: Provider<AppTrackersHelper>,
    private val appsFlyerManager: AppsFlyerManager,
    private val iterableManager: IterableManager,
    private val gleapManager: GleapManager,

    private val assetAuthenticatedOkClient: OkHttpClient,
    private val statsigService: StatsigService,
) {

    /**
     * Mutable and internal so tests can swap in their own Logger before calling initialize.
     */
    @VisibleForTesting
    internal var log: Logger = Logger(AppInitializationHelper::class)

    /**
     * Initializes the app, setting up anything a single time that would be used globally.
     */
    fun initialize(application: Application) {
        // Started before the try and stopped after the catch, so it covers the whole run whether
        // it completes or fails.
        val trace = FirebasePerformance.startTrace("AppInitializationHelper")

        // One catch covers every step. If any step throws, all steps after it are skipped for this
        // run, and start-up continues with only the error logged.
        try {
            log.info("Initialization: Starting")
            initializeUserSessionStore()

            // Connected after the user session store, so the two log lines before this point are
            // not forwarded to the crash reporter; log lines after it can be.
            connectCrashReporterToLogger()

            // Installed before initializeRN so the client factory is already in place when React
            // Native starts.
            setClientProviderForRN()
            setOkClientForPicasso(application)

            initializeStatSig()

            initializeAppTrimMonitor()
            initializeRN()
            triggerFeatureManagerRefresh()
            initializeAppManagement()
            initializeAppTracker()
            initializeAppsFlyer(application)
            initializeIterable()
            initializeGleap(application)
            clearOldTempFiles()
            initializePlaces(application)

            log.info("Initialization: Complete")
        } catch (e: Throwable) {
            // Failures are logged rather than rethrown.
            log.error("Initialization: failed! ${e.message}", e)
        }
        trace.stop()
    }

    private fun initializePlaces(application: Application) {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_initializePlaces")
        log.info("Initializing: places")
        // The API key is read from the app's string resources.
        Places.initialize(application, application.getString(R.string.google_api_key))
        trace.stop()
    }

    private fun initializeGleap(application: Application) {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_initializeGleap")
        log.info("Initializing: GleapManager")
        gleapManager.initialize(application)
        trace.stop()
    }

    private fun initializeRN() {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_initializeRN")
        log.info("Initializing: ReactNative")
        reactNativeInitializer.initialize()
        trace.stop()
    }

    private fun triggerFeatureManagerRefresh() {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_triggerFeatureManagerRefresh")
        log.info("Initializing: FeatureRefresher")
        featureRefresher.triggerRefresh(true)
        trace.stop()
    }

    private fun initializeAppManagement() {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_initializeAppManagement")
        log.info("Initializing: AppManagerHelper")
        // The instance is obtained from the Provider only here, after the earlier steps have run,
        // rather than when this helper is injected.
        appManagementHelper.get().register()
        trace.stop()
    }

    private fun initializeAppTracker() {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_initializeAppTracker")
        log.info("Initializing: AppsTrackerHelper")
        // Same deferred Provider lookup as in initializeAppManagement.
        appTrackersHelper.get().initialize()
        trace.stop()
    }

    private fun initializeIterable() {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_initializeIterable")
        log.info("Initializing: IterableManager")
        iterableManager.register()
        trace.stop()
    }

    private fun initializeAppsFlyer(application: Application) {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_initializeAppsFlyer")
        log.info("Initializing: AppsFlyerManager")
        appsFlyerManager.initialize(application)
        trace.stop()
    }

    private fun initializeAppTrimMonitor() {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_initializeAppTrimMonitor")
        log.info("Initializing: AppTrimEventMonitor")
        appTrimEventMonitor.register()
        trace.stop()
    }

    private fun initializeStatSig() {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_initializeStatSig")

        trace.stop()
    }

    private fun initializeUserSessionStore() {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_initializeUserSessionStore")
        log.info("Initializing: userSessionStore")
        userSessionStore.initialize()
        trace.stop()
    }

    @VisibleForTesting
    internal fun setOkClientForPicasso(application: Application) {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_setOkClientForPicasso")
        log.info("Initializing: SetOkClientForPicasso")
        // Sets the process-wide Picasso instance, so every Picasso.get() caller downloads through
        // the asset-authenticated client. Picasso allows this only once per process, and a second
        // call would throw into initialize's catch.
        Picasso.setSingletonInstance(
                Picasso.Builder(application.applicationContext).apply {
                    // Wrapping the shared client means Picasso image requests use that client's
                    // interceptors and connection pool.
                    downloader(OkHttp3Downloader(assetAuthenticatedOkClient))
                }.build()
        )
        trace.stop()
    }

    @VisibleForTesting
    internal fun setClientProviderForRN() {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_setClientProviderForRN")
        log.info("Initializing: SetClientProviderForRN")
        // React Native runs this factory each time it asks for a client. Each call derives a new
        // client from the shared one, keeping its settings and interceptors, and gives it a fresh
        // ReactCookieJarContainer.
        OkHttpClientProvider.setOkHttpClientFactory {
            assetAuthenticatedOkClient.newBuilder()
                    .cookieJar(ReactCookieJarContainer())
                    .build()
        }
        trace.stop()
    }

    @VisibleForTesting
    internal fun connectCrashReporterToLogger() {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_connectCrashReporterToLogger")
        log.info("Initializing: CrashReporterToLogger")
        // Only levels above Log.DEBUG reach the crash reporter: INFO (4), WARN (5), ERROR (6) and
        // ASSERT (7) pass, while VERBOSE (2) and DEBUG (3) are dropped.
        Logger.setLogListener { logLevel, tag, message, error ->
            if (logLevel > Log.DEBUG) {
                crashReporter.onLog(
                    logLevel = logLevel,
                    tag = tag ?: "N/A",
                    message = message,
                    throwable = error
                )
            }
        }
        trace.stop()
    }

    private fun clearOldTempFiles() {
        val trace = FirebasePerformance.startTrace("AppInitializationHelper_clearOldTempFiles")
        log.info("Initializing: clearOldTempFiles")
        // clearExpired runs on the io scheduler, so initialize returns without waiting for it.
        // This step's trace measures only the scheduling, not the clearing itself.
        Completable.fromCallable {
                    fileCacher.clearExpired()
                }
                .subscribeOn(schedulerProvider.io)
                .subscribe(
                        {
                            log.info { "Old cached file clearing complete" }
                        },
                        { e ->
                                log.error(e) { "Old cached file clearing failed" }
                        }
                )

        trace.stop()
    }

}
