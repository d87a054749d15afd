/*
 * Wires up product analytics for dependency injection. It builds the legacy Tracker through
 * TrackerFactory and, when the USE_TRACKER_2 flag is on, wraps it so schema-based events go to
 * tracker2 while Event objects and clears stay with the legacy tracker. The four @IntoSet metadata
 * providers form one Set that feeds both the legacy factory and the attribute merge in the
 * tracker2 path. Their getters read auth or cached site config on each access, so values follow
 * the current account and site. The module also supplies tracker2's error handler, dispatchers,
 * environment info, application info and the collect URL.
 */
package com.lorroza.android.squarespaceapp.business.module

import com.lorroza.android.squarespaceapp.di.UseTracker2FeatureFlag
import com.lorroza.android.squarespaceapp.di.IoDispatcher
import android.app.Application
import android.util.Log
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.app.SessionManager
import com.lorroza.android.commons.app.monitor.ApplicationLifecycleMonitor
import com.lorroza.android.commons.network.NetworkInfo
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.threading.di.ApplicationScope
import com.lorroza.android.tracker.MemberAccountIdProvider
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.TrackerApplicationInfo
import com.lorroza.android.tracker.TrackerFactory
import com.lorroza.android.tracker.TrackerMetaDataProvider
import com.lorroza.android.tracker.WebsiteIdProvider
import com.lorroza.android.tracker.WebsiteTemplateIdProvider
import com.lorroza.android.tracker.WebsiteVersionProvider
import com.lorroza.android.tracker.api.TrackingClient
import com.lorroza.android.tracker.model.Event
import com.lorroza.android.tracker.model.Schema
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracker2.TrackerErrorHandler
import com.lorroza.android.tracker2.model.TrackingEnvironmentInfo
import com.lorroza.android.tracking.product.ProductEventTracker
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import com.lorroza.android.tracker2.Tracker as Tracker2

@Module
class ProductTrackingModule {

    @Provides
    @Singleton
    fun providesProductEventTracker(
        tracker: Tracker,
        gleapTracker: GleapTracker,
    ): ProductEventTracker {
        // The injected Tracker is the singleton from providesTracker, so when the flag is on this
        // tracker receives the routing wrapper rather than the bare legacy tracker.
        return ProductEventTracker(tracker, gleapTracker)
    }

    /**
     * Because providesTracker is a singleton,
     * the flag is read once when the Tracker is first created, and later flag changes do not
     * switch trackers in that process.
     */
    @Provides
    @UseTracker2FeatureFlag
    fun providesUseTracker2FeatureFlag(
        featureClient: FeatureClient,
    ): Boolean {
        // The default of false means the legacy-only path is used whenever the feature client has
        // no value for USE_TRACKER_2.
        return featureClient.valueForFeature(Features.USE_TRACKER_2, Boolean::class, false)
    }

    @Provides
    @Singleton
    fun providesTracker(
        application: Application,
        applicationLifecycleMonitor: ApplicationLifecycleMonitor,
        applicationInfo: TrackerApplicationInfo,
        networkInfo: NetworkInfo,
        sessionManager: SessionManager,
        trackerMetadataProviders: @JvmSuppressWildcards Set<TrackerMetaDataProvider>,
        trackingClient: TrackingClient,
        opEventLogger: OpEventLogger,
        tracker2: Tracker2,
        @ApplicationScope externalScope: CoroutineScope,
        @UseTracker2FeatureFlag useTracker2: Boolean,
    ): Tracker = run {
        // The legacy tracker is created in both branches; with the flag on, it still handles Event
        // objects and clearExistingEvents through the wrapper.
        val tracker = TrackerFactory.create(
            application,
            applicationLifecycleMonitor,
            applicationInfo,
            networkInfo,
            sessionManager,
            trackerMetadataProviders.toList(),
            trackingClient,
            opEventLogger,
        )

        if (useTracker2) {
            // Events with a schema go to tracker2, everything else stays with the legacy tracker
            object : Tracker {
                /**
                 * The wrapper reports the same injected application info that was handed to the
                 * legacy factory.
                 */
                override val trackerApplicationInfo: TrackerApplicationInfo
                    get() = applicationInfo

                /**
                 * Only the legacy tracker is called here; tracker2 is not touched by a clear.
                 */
                override fun clearExistingEvents() {
                    tracker.clearExistingEvents()
                }

                override fun track(event: Event) {
                    tracker.track(event)
                }

                override fun track(
                    eventSchema: Schema,
                    actor: String,
                    action: String,
                    objectType: String?,
                    eventName: String,
                    productArea: String,
                    eventSpecificAttributes: Map<String, Any?>?,
                ) {
                    // The send runs on the application scope, so track returns at once and the
                    // metadata values are read when the coroutine runs, not when track was called.
                    externalScope.launch {
                        val combinedAttributes =
                            mutableMapOf<String, Any?>().apply {
                                // Event attributes go in first and metadata after them, so a
                                // provider key overwrites an event attribute with the same key;
                                // for example, event {k: "a"} plus a provider with key k and value
                                // "b" sends k = "b".
                                eventSpecificAttributes?.let(::putAll)
                                // Providers whose value is null are skipped, so their key is
                                // absent from the map rather than present with null.
                                trackerMetadataProviders.forEach { provider ->
                                    if (provider.metaDataValue != null) {
                                        put(provider.metaDataKey, provider.metaDataValue!!)
                                    }
                                }
                            }

                        // tracker2 takes the schema as its name string, and a null objectType is
                        // sent as an empty string.
                        tracker2.track(
                            eventSchema = eventSchema.name,
                            actor = actor,
                            action = action,
                            objectType = objectType.orEmpty(),
                            eventName = eventName,
                            productArea = productArea,
                            eventSpecificAttributes = combinedAttributes,
                        )
                    }
                }
            }
        } else {
            // With the flag off, the legacy tracker is returned unchanged, so schema-based events
            // also go through its own track method.
            tracker
        }
    }

    @Provides
    @Singleton
    fun providesTrackerErrorHandler(): TrackerErrorHandler {
        // tracker2 diagnostics go to logcat under one fixed tag; errors are logged with the
        // throwable so its stack trace is kept.
        return object : TrackerErrorHandler {
            override fun d(msg: String) {
                Log.d("TrackerErrorHandler", msg)
            }

            override fun e(error: Throwable, msg: String) {
                Log.e("TrackerErrorHandler", msg, error)
            }
        }
    }

    @Provides
    fun providesTrackerDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @IoDispatcher
    fun providesTrackerIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * A debug build reports "debug" and every other build reports "prod". A missing http.agent
     * property becomes an empty string, and with no signed-in account the member account id is an
     * empty string rather than null.
     */
    @Provides
    fun providesTrackingEnvironmentInfo(
        appInfo: ApplicationInfo,
        authStore: AuthStore,
        sessionManager: SessionManager,
    ): TrackingEnvironmentInfo {
        // Plain values such as userAgent and appVersion are fixed when this object is created. The
        // provide* lambdas are called on each use, so install ID, session ID and user ID follow the
        // current state.
        return TrackingEnvironmentInfo(
            eventSource = "squarespace_app",
            sourceEnvironment = if (appInfo.isDebugBuild) "debug" else "prod",
            endUserAgent = System.getProperty("http.agent").orEmpty(),
            deviceCategory = "phone",
            appVersion = appInfo.versionName,
            appBuildVersion = appInfo.buildVersion,
            provideInstallationId = {
                appInfo.installationId
            },
            provideSessionId = {
                sessionManager.sessionId
            },
            ownerTeam = "Example Mobile",
            provideMemberAccountId = {
                authStore.currentAuthId.accountId.orEmpty()
            },
        )
    }

    /**
     * Pairs the app's ApplicationInfo with the fixed name "squarespace" for the legacy tracker.
     */
    @Provides
    fun providesTrackerApplicationInfo(applicationInfo: ApplicationInfo) =
        TrackerApplicationInfo(applicationInfo, "squarespace")

    /**
     * Not scoped, so a new HttpUrl with the same fixed HTTPS host and path is built for each
     * injection.
     */
    @Provides
    fun providesReleaseTrackingUrl() =
        HttpUrl.Builder()
            .scheme("https")
            .host("analytics.example")
            .encodedPath("/api/v1/collect")
            .build()

    /**
     * Contributed into the metadata provider Set used by providesTracker; the getter reads the
     * current auth id on every access, so after an account switch the new account id is sent.
     */
    @Provides
    @IntoSet
    fun providesAccountIdTrackerMetaDataProvider(authStore: AuthStore): TrackerMetaDataProvider =
        object : MemberAccountIdProvider {
            override val metaDataValue: String?
                get() = authStore.currentAuthId.accountId
        }

    /**
     * Same as the account provider, but it reads the website id from the current auth id on every
     * access.
     */
    @Provides
    @IntoSet
    fun providesWebsiteIdTrackerMetaDataProvider(authStore: AuthStore): TrackerMetaDataProvider =
        object : WebsiteIdProvider {
            override val metaDataValue: String?
                get() = authStore.currentAuthId.websiteId
        }

    /**
     * Reads the repository's cached template id on each access; when it is null, the tracker2 path
     * leaves this key out.
     */
    @Provides
    @IntoSet
    fun providesWebsiteTemplateIdProvider(siteConfigRepo: SiteConfigRepository): TrackerMetaDataProvider =
        object : WebsiteTemplateIdProvider {
            override val metaDataValue: String?
                get() = siteConfigRepo.getCachedSiteTemplateId()
        }

    @Provides
    @IntoSet
    fun providesWebsiteVersionProvider(siteConfigRepo: SiteConfigRepository): TrackerMetaDataProvider =
        object : WebsiteVersionProvider {
            // Reads the cached site version on each access; when it is null, it is dropped the
            // same way from the tracker2 attributes.
            override val metaDataValue: String?
                get() = siteConfigRepo.getCachedSiteVersion()
        }
}
