package com.lorroza.android.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import io.reactivex.Single
import org.robolectric.Shadows.shadowOf
import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.business.ZendeskFactory
import com.lorroza.android.analytics.ui.conversion.shared.GranularityFormatter
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.DateFormatter
import com.lorroza.android.analytics.ui.util.TimeFormatter
import com.lorroza.android.analytics.ui.util.WebViewHelper
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.commons.device.DeviceInfo
import com.lorroza.android.analytics.push.PushRegistrationClient
import com.lorroza.android.push.DeviceIdTokenHolder
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.lorroza.android.analytics.tracking.*
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.TrackerApplicationInfo
import com.lorroza.android.tracker.model.Event
import com.lorroza.android.tracker.model.Schema
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.OverviewOrderHelper
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.external.module.ExternalModule
import com.lorroza.android.analytics.features.flags.AnalyticsCardSortingFeatureFlag
import com.lorroza.android.analytics.internal.module.InternalModule
import com.lorroza.android.analytics.repository.*
import com.lorroza.android.analytics.repositoryrelay.*
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.analytics.store.CacheHelper
import com.lorroza.android.analytics.store.module.*
import com.lorroza.android.api.environments.Env
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.SitePreferencesId
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.siteconfig.db.di.DatabaseModule
import com.lorroza.android.siteconfig.external.SiteConfigClient
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.ClientDepotConfiguration
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.STAND_IN_ENV
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.silentOpEventLogger
import com.lorroza.stub.server.standInFeatureClient
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import com.lorroza.android.squarespaceapp.storage.module.StoreModule as AppStoreModule

/**
 * The analytics objects of one signed-in site, joined by hand as the app's modules join them
 * (analytics InternalModule, StoreModule and ExternalModule; the app's Gson and ClientDepot with the
 * type adapters the analytics ExternalModule contributes), against the stand-in server.
 */
class AnalyticsStandIn(val server: BackendStandIn, val identifier: String = "my-site", val websiteId: String = "w1") {
    val host = "$identifier.sqsp.test"
    val application: Application = RuntimeEnvironment.getApplication()
    val gson = AppStoreModule().providesGson()
    val clientDepot: ClientDepot = ClientDepot.createClientDepot(
        application,
        ClientDepotConfiguration(
            STAND_IN_ENV,
            OkHttpClient.Builder().proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), server.port()))).build(),
            silentOpEventLogger(),
            ApplicationInfo(application),
            ExternalModule.provideTypeAdapters(gson).associate { it.key to it.value }
        )
    ).apply { signIn(server) }
    val analyticsClient = ExternalModule.providesAnalyticsClient(ExternalModule.providesRetrofitter(clientDepot))
    val authStore = AuthStore(PreferenceAccessor(application.getSharedPreferences("auth_store", Context.MODE_PRIVATE)), clientDepot)
        .apply { setCurrentSite(SitePreferencesId(websiteId, identifier)) }
    // as the authstore StoreModule provides it
    val userStore = UserStore(PreferenceAccessor(application.getSharedPreferences("user_store", Context.MODE_PRIVATE)))

    val authExpiredRelay = AuthExpiredRelay()
    val siteSelectionRelay = SiteSelectionRelay()
    val timeSelectionRelay = TimeSelectionRelay()

    private val m = InternalModule
    val settingsCache = StoreModule_ProvidesSettingsCacheFactory.providesSettingsCache(m.provideSettingsSharedPrefs(application), gson)
    val settingsRepository = SettingsRepository(analyticsClient, authStore, settingsCache)
    val settingsRelay = SettingsRepositoryRelay(settingsRepository, authExpiredRelay)
    val timePeriodStore = StoreModule_ProvidesTimePeriodStoreFactory.providesTimePeriodStore(m.provideTimePeriodSharedPrefs(application))
    val timeHelper = TimeHelper(timePeriodStore, siteSelectionRelay, timeSelectionRelay, settingsRelay, StringResolver(application.resources))
    val granularityHelper = GranularityHelper(StoreModule_ProvidesSelectedGranularityStoreFactory.providesSelectedGranularityStore(m.providesGranularitySharedPrefs(application)), siteSelectionRelay)
    val comparisonHelper = ComparisonHelper(StoreModule_ProvidesSelectedComparisonStoreFactory.providesSelectedComparisonStore(m.providesComparisonSharedPrefs(application)), siteSelectionRelay)

    val trafficOverviewCache = StoreModule_ProvidesTrafficOverviewCacheFactory.providesTrafficOverviewCache(m.provideTrafficOverviewSharedPrefs(application), gson)
    val commerceOverviewCache = StoreModule_ProvidesCommerceOverviewCacheFactory.providesCommerceOverviewCache(m.provideCommerceOverviewSharedPrefs(application), gson)
    val purchaseFunnelCache = StoreModule_ProvidesPurchaseFunnelCacheFactory.providesPurchaseFunnelCache(m.providePurchaseFunnelSharedPrefs(application), gson)
    val filteredPurchaseFunnelCache = StoreModule_ProvidesFilteredPurchaseFunnelCacheFactory.providesFilteredPurchaseFunnelCache(m.providesFilteredPurchaseFunnelSharedPrefs(application), gson)
    val activityLogCache = StoreModule_ProvidesActivityLogCacheFactory.providesActivityLogCache(m.providesActivityLogSharedPrefs(application), gson)
    val anomalyReportCache = StoreModule_ProvidesAnomalyReportCacheFactory.providesAnomalyReportCache(m.providesAnomalyReportSharedPrefs(application), gson)
    val conversionsCache = StoreModule_ProvidesConversionsCacheFactory.providesConversionsCache(m.providesConversionsSharedPrefs(application), gson)
    val sitesCache by lazy { StoreModule_ProvidesSitesCacheFactory.providesSitesCache(m.providesSitesSharedPrefs(application), gson) }

    /** Every analytics cache, as the analytics StoreModule provides them (what log-out and a site switch clear). */
    val cacheHelper by lazy {
        CacheHelper(
            settingsCache,
            StoreModule_ProvidesAbandonedCartCacheFactory.providesAbandonedCartCache(m.provideAbandonedCartSharedPrefs(application), gson),
            activityLogCache, commerceOverviewCache,
            StoreModule_ProvidesPopularContentCacheFactory.providesPopularContentCache(m.providePopularContentSharedPrefs(application), gson),
            StoreModule_ProvidesProductsCacheFactory.providesProductsCache(m.providesProductsSharedPrefs(application), gson),
            purchaseFunnelCache,
            StoreModule_ProvidesSubscribersCacheFactory.providesSubscribersCache(m.providesSubscribersSharedPrefs(application), gson),
            trafficOverviewCache,
            StoreModule_ProvidesTrafficSourcesCacheFactory.providesTrafficSourcesCache(m.provideTrafficSourcesSharedPrefs(application), gson),
            filteredPurchaseFunnelCache,
            StoreModule_ProvidesGeographyOverviewCacheFactory.providesGeographyOverviewCache(m.providesGeographyOverviewSharedPrefs(application), gson),
            conversionsCache, sitesCache, googleSearchCache, anomalyReportCache,
            StoreModule_ProvidesPushSettingsCacheFactory.providesPushSettingsCache(m.providesAnalyticsPushSettingsSharedPrefs(application))
        )
    }
    val googleSearchCache = StoreModule_ProvidesGoogleSearchCacheFactory.providesGoogleSearchCache(m.providesGoogleSearchSharedPrefs(application), gson)

    val trafficOverviewCardRepository = TrafficOverviewCardRepository(analyticsClient, authStore, timeHelper, trafficOverviewCache, granularityHelper, comparisonHelper)
    val commerceOverviewRepository = CommerceOverviewRepository(analyticsClient, authStore, timeHelper, commerceOverviewCache, granularityHelper, comparisonHelper)
    val purchaseFunnelRepository = PurchaseFunnelRepository(analyticsClient, authStore, timeHelper, purchaseFunnelCache)
    val filteredPurchaseFunnelRepository = FilteredPurchaseFunnelRepository(analyticsClient, authStore, timeHelper, purchaseFunnelCache, filteredPurchaseFunnelCache)
    val activityLogRepository = ActivityLogRepository(analyticsClient, authStore, activityLogCache)
    val anomalyReportRepository = AnomalyReportRepository(analyticsClient, authStore, anomalyReportCache)
    val conversionsRepository = ConversionsRepository(analyticsClient, authStore, timeHelper, conversionsCache)
    val googleSearchRepository = GoogleSearchRepository(analyticsClient, authStore, timeHelper, googleSearchCache)

    val trafficOverviewCardRelay = TrafficOverviewCardRepositoryRelay(trafficOverviewCardRepository, authExpiredRelay)
    val commerceOverviewRelay = CommerceOverviewRepositoryRelay(commerceOverviewRepository, authExpiredRelay)
    val activityLogRelay = ActivityLogRepositoryRelay(activityLogRepository, authExpiredRelay)
    val conversionsRelay = ConversionsRepositoryRelay(conversionsRepository, authExpiredRelay)
    val googleSearchRelay = GoogleSearchRepositoryRelay(googleSearchRepository, authExpiredRelay)
    val purchaseFunnelRelay = PurchaseFunnelRepositoryRelay(purchaseFunnelRepository, authExpiredRelay)
    val popularContentRelay = PopularContentRepositoryRelay(PopularContentRepository(analyticsClient, authStore, StoreModule_ProvidesPopularContentCacheFactory.providesPopularContentCache(m.providePopularContentSharedPrefs(application), gson), timeHelper), authExpiredRelay)
    val trafficSourcesRepository = TrafficSourcesRepository(analyticsClient, authStore, timeHelper, StoreModule_ProvidesTrafficSourcesCacheFactory.providesTrafficSourcesCache(m.provideTrafficSourcesSharedPrefs(application), gson))
    val trafficSourcesRelay = TrafficSourcesRepositoryRelay(trafficSourcesRepository, authExpiredRelay)
    val abandonedCartRelay = AbandonedCartRepositoryRelay(AbandonedCartRepository(analyticsClient, authStore, timeHelper, StoreModule_ProvidesAbandonedCartCacheFactory.providesAbandonedCartCache(m.provideAbandonedCartSharedPrefs(application), gson)), authExpiredRelay)
    val subscribersRelay = SubscribersRepositoryRelay(SubscribersRepository(analyticsClient, authStore, timeHelper, StoreModule_ProvidesSubscribersCacheFactory.providesSubscribersCache(m.providesSubscribersSharedPrefs(application), gson), granularityHelper, comparisonHelper), authExpiredRelay)
    val geographyOverviewRepository = GeographyOverviewRepository(analyticsClient, authStore, timeHelper, StoreModule_ProvidesGeographyOverviewCacheFactory.providesGeographyOverviewCache(m.providesGeographyOverviewSharedPrefs(application), gson))
    val geographyOverviewRelay = GeographyOverviewRepositoryRelay(geographyOverviewRepository, authExpiredRelay)

    val featureClient: FeatureClient by lazy {
        standInFeatureClient(application, ApiClient(clientDepot.retrofitter))
    }

    /** Names of the product events the analytics loggers sent (the app's Tracker records them). */
    val productEvents = mutableListOf<String>()
    val productEventLogger: ProductEventLogger by lazy {
        val tracker = object : Tracker {
            override val trackerApplicationInfo = TrackerApplicationInfo(ApplicationInfo(application), "analytics")
            override fun track(event: Event) = Unit
            override fun track(eventSchema: Schema, actor: String, action: String, objectType: String?, eventName: String,
                               productArea: String, eventSpecificAttributes: Map<String, Any?>?) {
                productEvents += eventName
            }
            override fun clearExistingEvents() = Unit
        }
        // as the app's ProductTrackingModule joins it
        val eventTracker = ProductEventTracker(tracker, GleapTracker(featureClient, ConsoleLogger.Factory()))
        ProductEventLogger(
            CardEventLogger(eventTracker), DetailItemEventLogger(eventTracker), DetailsEventLogger(eventTracker, timeHelper),
            FilterProductsEventLogger(eventTracker), NotificationProductEventLogger(eventTracker),
            AnalyticsOverviewListEventLogger(eventTracker, timeHelper), TrafficAlertPromoEventLogger(eventTracker)
        )
    }

    /** The Refresher with all its relays, as Dagger joins it (the card-sorting flag as the app's FeatureClient gives it). */
    val refresher: Refresher by lazy {
        val siteConfigStore = StoreModule_ProvidesSiteConfigDataStoreFactory.providesSiteConfigDataStore(m.providesSiteConfigSharedPrefs(application))
        val database = DatabaseModule().let { it to it.providesCacheDatabase(application) }
        val siteConfigRepository = SiteConfigRepository(SiteConfigClient(ApiClient(clientDepot.retrofitter)), authStore, database.first.providesSiteConfigDao(database.second))
        val overviewOrderHelper = OverviewOrderHelper(userStore, siteConfigStore, siteConfigRepository, AnalyticsCardSortingFeatureFlag(featureClient))
        Refresher(
            settingsRelay, overviewOrderHelper, commerceOverviewRelay,
            TrafficOverviewDetailsRepositoryRelay(TrafficOverviewDetailsRepository(analyticsClient, authStore, timeHelper, trafficOverviewCache, granularityHelper, comparisonHelper), authExpiredRelay),
            trafficOverviewCardRelay, purchaseFunnelRelay,
            popularContentRelay, trafficSourcesRelay, abandonedCartRelay, activityLogRelay, subscribersRelay,
            FilteredPurchaseFunnelRepositoryRelay(filteredPurchaseFunnelRepository, authExpiredRelay),
            geographyOverviewRelay,
            conversionsRelay, googleSearchRelay
        ).also { overviewOrder = overviewOrderHelper }
    }
    lateinit var overviewOrder: OverviewOrderHelper

    val strings = StringResolver(application.resources)
    val timeFormatter = TimeFormatter(application)
    val dateFormatter = DateFormatter(application, timeFormatter)
    val lineChartConversionUtils = LineChartConversionUtils(dateFormatter, GranularityFormatter(dateFormatter))
    val metricHelper = MetricHelper(
        StoreModule_ProvidesSelectedMetricStoreFactory.providesSelectedMetricStore(m.provideSelectedMetricSharedPrefs(application)), siteSelectionRelay
    )
    val generalDataStore = StoreModule_ProvidesGeneralDataStoreFactory.providesGeneralDataStore(
        application.getSharedPreferences("general_store", Context.MODE_PRIVATE)
    )
    val zendeskFactory = ZendeskFactory(application, ApplicationInfo(application), DeviceInfo(), userStore, authStore)

    /**
     * The device's push identity as Firebase gives it to the app (the token as the messaging service
     * hands it over); a test that uses it deletes the FirebaseApp after.
     */
    val pushTokens: DeviceIdTokenHolder by lazy {
        FirebaseApp.initializeApp(
            application,
            FirebaseOptions.Builder().setApplicationId("1:123456789012:android:0123456789abcdef")
                .setApiKey("AIzaSyStandInStandInStandInStandIn12345").setProjectId("stand-in").build()
        )
        DeviceIdTokenHolder(ConsoleLogger.Factory()).apply { updateToken("fcm-token") }
            .also { holder -> runMainLooperUntil { holder.getDeviceId() != null } }
    }
    val pushSettingsComposite by lazy {
        PushSettingsCompositeRepository(
            SitesRepository(clientDepot.authenticationClient, StoreModule_ProvidesSitesCacheFactory.providesSitesCache(m.providesSitesSharedPrefs(application), gson)),
            authStore,
            PushRegistrationClient(SquarespaceClient(clientDepot.retrofitter), pushTokens),
            StoreModule_ProvidesPushSettingsCacheFactory.providesPushSettingsCache(m.providesAnalyticsPushSettingsSharedPrefs(application))
        )
    }
    val pushSettingsRelay by lazy { PushSettingsRepositoryRelay(pushSettingsComposite, authExpiredRelay) }

    /** The Router of a screen, as the app's activity scope provides it. */
    fun router(screen: Activity) = Router(screen, zendeskFactory, WebViewHelper())

    /** The query the app sends with a date range, as the stand-in matches it (parameters in any order). */
    fun rangeQuery(fixed: String) = "$fixed&startDate=${timeHelper.selectedStartLong}&endDate=${timeHelper.selectedEndLong}"
}

/** Runs the main looper (where the analytics repositories deliver their results) until [done] or 10 s. */
fun runMainLooperUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** The value of a Single the app delivers on the main thread. */
fun <T : Any> Single<T>.awaitOnMain(): T = test().also { o -> runMainLooperUntil { o.isTerminated } }.assertNoErrors().values().single()

/** The error of a Single the app delivers on the main thread. */
fun Single<*>.awaitErrorOnMain(): Throwable = test().also { o -> runMainLooperUntil { o.isTerminated } }.errors().single()

/** What a screen's view is shown by its presenter: the states in order. */
class ShownStates<V : ViewModel> : BaseDataView<V> {
    val states = mutableListOf<Any>()
    @Suppress("UNCHECKED_CAST")
    val viewModels: List<V> get() = states.filterIsInstance<ViewModel>() as List<V>
    override fun renderLoading() { states += "loading" }
    override fun renderViewModel(viewModel: V) { states += viewModel }
    override fun renderError() { states += "error" }
}

/**
 * Shows a data presenter on a view that records what it is shown (the screen's own views are Hilt
 * views that need the app's component), activates it as the screen does, and waits for [until].
 */
@Suppress("UNCHECKED_CAST")
fun <V : ViewModel> BaseDataPresenter<*, *, V>.showOn(analytics: AnalyticsStandIn, until: (ShownStates<V>) -> Boolean = { it.viewModels.isNotEmpty() }): ShownStates<V> {
    timeFormatter = analytics.timeFormatter
    val view = ShownStates<V>()
    (this as BaseDataPresenter<BaseDataView<V>, *, V>).setView(view)
    activate()
    runMainLooperUntil { until(view) }
    return view
}
