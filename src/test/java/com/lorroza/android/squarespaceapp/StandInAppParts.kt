/*
 * Builds, for one test, the app's shared services as its dependency modules would, wired to a
 * BackendStandIn instead of a real back end. The client depot is signed in when the object is
 * built, and most other parts come from it: the API client, the site auth store, the app client
 * and, through lazy fields, the repositories and the feature client. The lazy fields are built
 * only when a test first reads them. The router method assembles the app's Router for one activity
 * from these parts and from helpers it creates on each call. The file also offers a product event
 * logger over a given tracker and a crash reporter that drops every call.
 */
package com.lorroza.android.squarespaceapp

import android.app.Activity
import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import com.lorroza.android.squarespaceapp.notifications.unsavedchanges.module.WorkManagerModule
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.device.DeviceInfo
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.core.keyed.PreferencePersistentStore
import com.lorroza.android.squarespaceapp.dev.ui.router.DeveloperRouter
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker
import com.lorroza.android.squarespaceapp.business.module.BusinessModule
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities
import com.lorroza.android.squarespaceapp.external.OnboardingFactory
import com.lorroza.android.squarespaceapp.external.SiteCreationFactory
import com.lorroza.android.squarespaceapp.external.ZendeskFactory
import com.lorroza.android.squarespaceapp.marketing.MarketMessageRepository
import com.lorroza.android.squarespaceapp.ui.router.*
import com.lorroza.android.squarespaceapp.util.AppReviewManager
import com.lorroza.android.squarespaceapp.util.PrivacyPolicyUrlProvider
import com.lorroza.android.squarespaceapp.util.TermsOfServiceUrlProvider
import com.lorroza.stub.server.STAND_IN_ENV
import android.content.Context
import android.os.Looper
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.siteconfig.external.SiteConfigClient
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.sitelist.conversion.SitesListEntityConverter
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapp.business.module.ProductTrackingModule
import com.lorroza.android.squarespaceapp.db.DatabaseModule
import com.lorroza.android.squarespaceapp.external.module.ExternalModule
import com.lorroza.android.squarespaceapp.internal.module.ThreadingModule
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.*
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.silentOpEventLogger
import com.lorroza.stub.server.silentTracker
import com.lorroza.stub.server.siteAuthStore
import com.lorroza.stub.server.standInFeatureClient
import org.robolectric.Shadows.shadowOf
import com.lorroza.android.tracker.crashreporting.CrashReporter
import com.lorroza.android.siteconfig.db.di.DatabaseModule as SiteConfigDatabaseModule

/**
 * The app's shared parts for one test, built as the app's modules provide them, against the stand-in
 * server: signed in, with the stand-in's site (w1, my-site) current.
 */
class StandInAppParts(val server: BackendStandIn, val application: Application) {
    val external = ExternalModule()
    val clientDepot = server.clientDepot(application).apply { signIn(server) }
    val apiClient = external.providesApiClient(clientDepot)
    val authStore = clientDepot.siteAuthStore(application)
    val appClient = external.providesSquarespaceAppClient(apiClient)
    val databases = DatabaseModule()
    /**
     * Built on first read. Only sitesListRepository reads it here, so a test that never touches
     * the sites list never builds it.
     */
    val cacheDatabase by lazy { databases.providesCacheDatabase(application) }
    val preferencesDatabase by lazy { databases.providesPreferencesDatabase(application) }
    /**
     * Built from the site-config package's own DatabaseModule and its own cache database, not from
     * the cacheDatabase field above.
     */
    val siteConfigRepository by lazy {
        val module = SiteConfigDatabaseModule()
        SiteConfigRepository(SiteConfigClient(apiClient), authStore, module.providesSiteConfigDao(module.providesCacheDatabase(application)))
    }
    /**
     * One UserStore over the "user_store" preferences for this object. The same instance goes to
     * sitesListRepository and, on every router call, to the Zendesk factory and
     * MobileWebPagesChecker.
     */
    val userStore by lazy { UserStore(PreferenceAccessor(application.getSharedPreferences("user_store", Context.MODE_PRIVATE))) }
    val sitesListRepository by lazy {
        SitesListRepository(external.providesAuthClient(clientDepot), databases.providesSitesListDao(cacheDatabase), SitesListEntityConverter(), authStore, userStore)
    }
    /**
     * Reading productEventLogger, or calling router, builds this client, because both pass it on.
     */
    val featureClient by lazy { standInFeatureClient(application, apiClient) }
    val tracker = silentTracker(application)
    val opEventLogger = silentOpEventLogger()
    val legacyEventLogger = LegacyEventLogger(tracker)
    /**
     * Reading this builds featureClient, which its GleapTracker needs.
     */
    val productEventLogger by lazy {
        appProductEventLogger(ProductTrackingModule().providesProductEventTracker(tracker, GleapTracker(featureClient, ConsoleLogger.Factory())))
    }
    val threading = ThreadingModule()
    /**
     * Both scheduler providers are built from one ThreadingModule, and both take its main-thread
     * and network schedulers.
     */
    val schedulers = threading.providesLegacySchedulerProvider(threading.providesMainThreadScheduler(), threading.providesNetworkScheduler())
    val commonSchedulers = threading.providesSchedulerProvider(threading.providesMainThreadScheduler(), threading.providesNetworkScheduler(),
        threading.providesUploadScheduler(), threading.providesComputationScheduler())

    /** The main screen's preview and manager routers, which the routes of its tabs feed. */
    val preview = PreviewRouter()
    /**
     * Built once per object, so every Router that router returns, for any activity, feeds the same
     * preview and manager routers.
     */
    val manager = ManagerRouter()

    /** The app's Router for [activity], with its sub-routers and helpers as the app's modules provide them. */
    fun router(activity: Activity): Router {
        // The business module, settings router, locale provider and onboarding factory are new on
        // each call. Only the fields above are shared between calls.
        val business = BusinessModule()
        val settings = SettingsRouter(activity)
        val locale = CurrentLocaleProvider(application, I18nEnabledProvider())
        val onboarding = OnboardingFactory(opEventLogger, DefaultSchedulerProvider(), clientDepot, business.providesOAuthEnvironmentIdProvider(),
            tracker, application, business.providesOAuthEnvironment(clientDepot), featureClient, STAND_IN_ENV)
        // The arguments are positional. The one SettingsRouter goes both to the Router and inside
        // the ContentRouter, and AppReviewManager gets its own ProductEventTracker rather than
        // productEventLogger.
        return Router(
            activity, ExternalRouter(activity), settings, ContentRouter(preview, manager, settings, ContentCapabilities()), preview, manager,
            MobileWebEditorRouter(activity), DeveloperRouter(), ZendeskFactory(application, ApplicationInfo(application), DeviceInfo(), userStore, authStore),
            external.providesSiteCreationHelper(SiteCreationFactory(opEventLogger, DefaultSchedulerProvider(), clientDepot)), opEventLogger,
            external.providesOnboardingScreenHelper(onboarding), TermsOfServiceUrlProvider(locale), PrivacyPolicyUrlProvider(locale),
            MarketMessageRepository(application.resources, PreferenceAccessor(application.getSharedPreferences("SquarespaceAppSharedPrefs", Context.MODE_PRIVATE))),
            MobileWebPagesChecker(userStore, false, false),
            AppReviewManager(featureClient, PreferencePersistentStore(application.getSharedPreferences("lifetime", Context.MODE_PRIVATE)), ProductEventTracker(tracker, GleapTracker(featureClient, ConsoleLogger.Factory()))),
        )
    }

    /**
     * The app's WorkManager, configured once for the process as the app configures it on its first use (the manifest
     * removes the default initializer).
     */
    fun workManager(): WorkManager {
        // WorkManager.initialize throws if the process has already initialized it, so this guard
        // lets a test call workManager more than once.
        if (!WorkManager.isInitialized()) WorkManager.initialize(application, Configuration.Builder().build())
        return WorkManagerModule().providesWorkManager(application)
    }

    /** Seeds the stand-in's site config (the test resource), with [links] as the main navigation's pages. */
    fun seedSiteConfig(links: String = "") = server.seed("my-site.sqsp.test", "/config/json",
        javaClass.getResource("/standin/site-config.json")!!.readText().replace("\"links\": []", "\"links\": [$links]"))

    /** Runs the main looper until [value] gives something (the screen's thread delivering the background work). */
    fun <T> await(what: String, value: () -> T?): T {
        // Each of the 400 tries runs the tasks queued on the main looper and then sleeps 25 ms, so
        // a wait fails after at least 10 s of sleeping. Unlike SignedInApp.await, it does not move
        // the looper's clock forward by a set time.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            // The first non-null value ends the wait at once. A caller must therefore give null
            // for "not yet", and a value that is really null can never end the wait.
            value()?.let { return it }
            Thread.sleep(25)
        }
        // Failing as an AssertionError lets the test runner report the timeout as a failed test,
        // named by what was awaited.
        throw AssertionError("timed out waiting for $what")
    }
}

/** The app's ProductEventLogger over [events], with every logger the app's ProductTrackingModule gives it. */
fun appProductEventLogger(events: ProductEventTracker) = ProductEventLogger(
    HomeProductEventLogger(events), PagesProductEventLogger(events), PageEditorProductEventLogger(events), SettingsAccountProductEventLogger(events),
    ExperimentProductEventLogger(events), MemberAccountProductEventLogger(events), FeaturesMessagingProductEventLogger(events),
    NotificationProductEventLogger(events), GetStartedBottomSheetProductEventLogger(events), AssetPickerProductEventLogger(events),
    AssetUploadProductEventLogger(events), AssetRecordsProductEventLogger(events),
)

/** The app's CrashReporter interface, answered by a reporter that drops what it is given (Crashlytics needs Firebase). */
val silentCrashReporter = object : CrashReporter {
    // Every member returns Unit and keeps nothing, so the app's crash-reporting calls succeed and
    // leave no trace. Being a top-level val, it is one instance shared by every test in the
    // process.
    override fun setInstallationId(installationId: String) = Unit
    override fun setSessionId(sessionId: String) = Unit
    // Null ids are accepted and dropped the same way as real ones.
    override fun setMemberAccountId(memberAccountId: String?) = Unit
    override fun setWebsiteId(websiteId: String?) = Unit
    override fun setCustomAttribute(key: String, value: String?) = Unit
    override fun onLog(logLevel: Int, tag: String, message: String?, throwable: Throwable?) = Unit
}
