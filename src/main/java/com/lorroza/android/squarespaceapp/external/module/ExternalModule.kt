/*
 * Wires the app's networking and SDK objects into Dagger, with one ClientDepot at the center. The
 * depot is built from a ClientDepotConfiguration that wraps the main OkHttpClient and Env. The
 * auth, content, REST and tracking clients are then read off that depot, its retrofitter or its
 * host fields. Two OkHttp clients start from providesBaseBuilder, which shares one disk Cache and
 * profiler. The asset client and the webview call factories add authenticators, a cookie jar and
 * the AuthorizationInterceptor for requests that need credentials.
 */
package com.lorroza.android.squarespaceapp.external.module

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.Gson
import com.iterable.iterableapi.IterableApi
import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker
import com.lorroza.android.api.dynamic.DynamicClient
import com.lorroza.android.api.environments.Env
import com.lorroza.android.api.environments.EnvManager
import com.lorroza.android.api.interceptors.LocaleInterceptor
import com.lorroza.android.api.interceptors.LocaleOverrideInterceptor
import com.lorroza.android.appmanagement.AppManagementHelper
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.app.monitor.ApplicationLifecycleMonitor
import com.lorroza.android.commons.device.DeviceInfo
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.files.FileAccessProvider
import com.lorroza.android.media.storage.FileCacher
import com.lorroza.android.mobileweb.network.AuthUrlDecorator
import com.lorroza.android.mobileweb.network.AuthorizedCallFactory
import com.lorroza.android.mobileweb.network.NetworkClient
import com.lorroza.android.mobileweb.network.WebResourceResponseFactory
import com.lorroza.android.onboarding.OnboardingScreenHelper
import com.lorroza.android.sitecreation.SiteCreationScreenHelper
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapi.AuthenticationClient
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.ClientDepotConfiguration
import com.lorroza.android.squarespaceapi.ContentClient
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.squarespaceapi.assets.AssetProtectionAuthenticator
import com.lorroza.android.squarespaceapi.converters.StringConverterFactory
import com.lorroza.android.squarespaceapi.interceptors.AuthorizationInterceptor
import com.lorroza.android.squarespaceapp.di.AssetAuthenticatedOkHttpClient
import com.lorroza.android.squarespaceapp.di.AuthenticatedCallFactory
import com.lorroza.android.squarespaceapp.di.UnAuthenticatedOkHttpClient
import com.lorroza.android.squarespaceapp.external.AccessForbiddenInterceptor
import com.lorroza.android.squarespaceapp.external.OnboardingFactory
import com.lorroza.android.squarespaceapp.external.SdkAuthorizationApi
import com.lorroza.android.squarespaceapp.external.SiteCreationFactory
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient
import com.lorroza.android.squarespaceapp.external.UnauthorizedInterceptor
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.ui.views.webview.WebViewCookieJar
import com.lorroza.android.squarespaceapp.util.ThreadUtils
import com.lorroza.android.tracker.api.TrackingClient
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracker.v2pipeline.api.TrackingApiFactory
import com.lorroza.android.tracker.v2pipeline.api.legacy.LegacyTrackingApi
import com.lorroza.android.tracker.v2pipeline.api.v2.DebugTrackingClient
import com.lorroza.android.tracker.v2pipeline.api.v2.ReleaseTrackingClient
import com.lorroza.android.tracker.v2pipeline.api.v2.TrackingApi
import com.lorroza.android.tracker2.di.OkHttpClientForTracker
import com.lorroza.mobile.profiler.network.NetworkProfiler
import com.lorroza.mobile.profiler.network.ktx.okhttp.profile
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class ExternalModule {

    @Provides
    @Singleton
    internal fun providesAuthClient(clientDepot: ClientDepot): AuthenticationClient {
        return clientDepot.authenticationClient
    }

    @Provides
    @Singleton
    @JvmName("providesContentClient\$SquarespaceApp_release")
    internal fun providesContentClient(clientDepot: ClientDepot): ContentClient {
        return clientDepot.contentClient
    }

    @Provides
    @Singleton
    @JvmName("providesTrackingClient\$SquarespaceApp_release")
    internal fun providesTrackingClient(debugTrackingClientProvider: Provider<DebugTrackingClient>,
                                        releaseTrackingClientProvider: Provider<ReleaseTrackingClient>)
    : TrackingClient {
        return releaseTrackingClientProvider.get()
    }

    @Provides
    @Singleton
    internal fun provideDebugTrackingClient(trackingApi: TrackingApi, gson: Gson) =
        DebugTrackingClient(trackingApi, gson, false)

    @Provides
    @Singleton
    internal fun provideReleaseTrackingClient(opEventLogger: OpEventLogger,
                                              trackingApi: TrackingApi,
                                              legacyTrackingApi: LegacyTrackingApi) =
        ReleaseTrackingClient(opEventLogger, trackingApi, legacyTrackingApi)

    @Provides
    @Singleton
    internal fun provideTrackingApi(clientDepot: ClientDepot,
                                    trackingApiFactory: TrackingApiFactory,
                                    gson: Gson): TrackingApi = clientDepot.run {
        trackingApiFactory.createV2Api(hostScheme, hostUrl, gson)
    }

    @Provides
    @Singleton
    internal fun provideLegacyTrackingApi(clientDepot: ClientDepot,
                                          trackingApiFactory: TrackingApiFactory,
                                          gson: Gson): LegacyTrackingApi = clientDepot.run {
        trackingApiFactory.createLegacyApi(hostScheme, hostUrl, gson)
    }

    @Provides
    @Singleton
    internal fun provideTrackingApiFactory(
            applicationInfo: ApplicationInfo,
            deviceInfo: DeviceInfo,
            localeList: List<@JvmSuppressWildcards Locale>) = TrackingApiFactory(applicationInfo, deviceInfo, localeList)

    @Provides
    @Singleton
    @JvmName("providesSquarespaceClient\$SquarespaceApp_release")
    internal fun providesSquarespaceClient(clientDepot: ClientDepot): SquarespaceClient = SquarespaceClient(clientDepot.retrofitter)

    @Provides
    @Singleton
    internal fun providesApiClient(clientDepot: ClientDepot): ApiClient = ApiClient(clientDepot.retrofitter)

    @Provides
    @Singleton
    @JvmName("providesSquarespaceAppClient\$SquarespaceApp_release")
    internal fun providesSquarespaceAppClient(client: ApiClient): SquarespaceAppClient = SquarespaceAppClient(client)

    @Provides
    @Singleton
    @JvmName("providesDynamicClient\$SquarespaceApp_release")
    internal fun providesDynamicClient(client: SquarespaceClient): DynamicClient = DynamicClient(client)

    @Provides
    @Singleton
    @JvmName("providesMobileEditorRetrofitter\$SquarespaceApp_release")
    internal fun providesMobileEditorRetrofitter(environment: Env)
            : Retrofit = Retrofit.Builder()
            .baseUrl("${environment.scheme}://${environment.host}")
            .addConverterFactory(StringConverterFactory.create())
            .build()

    @Provides
    @JvmName("providesEnvironment\$SquarespaceApp_release")
    internal fun providesEnvironment(environmentManager: EnvManager)
            : Env = environmentManager.environment

    @Provides
    @JvmName("providesEnvironmentManager\$SquarespaceApp_release")
    internal fun providesEnvironmentManager(application: Application)
            : EnvManager = EnvManager(application, Env.PRODUCTION)

    @Provides
    @JvmName("providesLocaleInterceptor\$SquarespaceApp_release")
    internal fun providesLocaleInterceptor(localeList: List<@JvmSuppressWildcards Locale>)
            : LocaleInterceptor = LocaleInterceptor(localeList)

    @Provides
    @JvmName("providesLocaleOverride\$SquarespaceApp_release")
    internal fun providesLocaleOverride(i18nEnabledProvider: I18nEnabledProvider)
            : LocaleOverrideInterceptor = with(i18nEnabledProvider) {
        if (isEnabled) LocaleOverrideInterceptor.useServer() else LocaleOverrideInterceptor.useDefault()
    }

    @Provides
    fun providesBaseBuilder(
            httpCache: Cache,
            profiler: NetworkProfiler
    ): OkHttpClient.Builder = OkHttpClient.Builder()
        .cache(httpCache)
        .profile(profiler)

    @Provides
    @Singleton
    fun providesAssetProtectionAuthenticator(
            application: Application,
            clientDepot: ClientDepot,
            authStore: AuthStore
    ): AssetProtectionAuthenticator = AssetProtectionAuthenticator(
            application = application,
            authorizationInterceptor = clientDepot.authorizationInterceptor,
            hostManager = clientDepot.hostManager,
            websiteIdentifierProvider = { authStore.currentAuthId.identifier ?: "" }
    )

    @Provides
    @Singleton
    @AssetAuthenticatedOkHttpClient
    fun providesAssetAuthenticatedOkHttpClient(
            localeInterceptor: LocaleInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
            assetProtectionAuthenticator: AssetProtectionAuthenticator
    ): OkHttpClient = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(localeInterceptor)
            .authenticator(assetProtectionAuthenticator)
            .build()

    @Provides
    @Singleton
    fun providesOkHttpClient(
            baseBuilder: OkHttpClient.Builder,
            unauthorizedInterceptor: UnauthorizedInterceptor,
            accessForbiddenInterceptor: AccessForbiddenInterceptor,
            localeInterceptor: LocaleInterceptor,
            localeOverrideInterceptor: LocaleOverrideInterceptor,
            chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient {
        return baseBuilder
            .addInterceptor(unauthorizedInterceptor)
            .addInterceptor(accessForbiddenInterceptor)
            .addInterceptor(localeInterceptor)
            .addInterceptor(localeOverrideInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun providesHttpCache(application: Application): Cache = Cache(File(application.cacheDir, "http_cache"), (50 * 1024 * 1024).toLong())

    @Provides
    fun providesExternalAccountsLinker(
            schedulerProvider: SchedulerProvider,
            clientDepot: ClientDepot,
            authStore: AuthStore,
            opEventLogger: OpEventLogger
    ): ExternalAccountsLinker {
        return ExternalAccountsLinker(schedulerProvider, clientDepot, { authStore.currentAuthId.identifier!! }, "squarespace-app://external", opEventLogger)
    }

    @Provides
    @Singleton
    fun provideTypeAdapterMap(entries: Set<@JvmSuppressWildcards Map.Entry<Type, Any>>)
            : TypeAdapters = TypeAdapters(entries.associate { it.key to it.value})

    @Provides
    @JvmName("providesClientConfiguration\$SquarespaceApp_release")
    internal fun providesClientConfiguration(
            environment: Env,
            okHttpClient: OkHttpClient,
            opEventLogger: OpEventLogger,
            applicationInfo: ApplicationInfo,
            typeAdapters: TypeAdapters
    ): ClientDepotConfiguration = ClientDepotConfiguration(
            defaultEnvironment = environment,
            okClient = okHttpClient,
            opEventLogger = opEventLogger,
            applicationInfo = applicationInfo,
            typeAdapters = typeAdapters.map)

    @Provides
    @Singleton
    @JvmName("providesClient\$SquarespaceApp_release")
    internal fun providesClient(application: Application, configuration: ClientDepotConfiguration): ClientDepot = ClientDepot.createClientDepot(application, configuration)


    @Provides
    @Singleton
    fun provideAppManagementHelper(
            application: Application,
            providesConfiguration: Provider<ClientDepotConfiguration>,
            applicationInfo: ApplicationInfo,
            applicationLifecycleMonitor: ApplicationLifecycleMonitor,
            opEventLogger: OpEventLogger,
            featureClient: FeatureClient,
            okHttpClient: Provider<OkHttpClient>
    ): AppManagementHelper {
        return AppManagementHelper(
            application,
            applicationInfo,
            applicationLifecycleMonitor,
            opEventLogger,
            { featureClient.latestValueForFeature(Features.TOOLBELT_USE_BFF, Boolean::class, false).blockingGet() }
        ) {
            // Lazy create a new retrofitter using okhttp from injection
            providesConfiguration.get()
                .copy(okClient = okHttpClient.get())
                .let { config ->
                    providesClient(application, config).retrofitter
                }
        }
    }

    @Provides
    fun providesAuthorizationInterceptor(
            clientDepot: ClientDepot
    ): AuthorizationInterceptor = AuthorizationInterceptor().apply {
        setAuthToken(clientDepot.oAuthToken)
    }

    @Provides
    fun providesWebViewNetworkClient(
            @com.lorroza.android.squarespaceapp.di.AuthorizedCallFactory authorizedCallFactory: AuthorizedCallFactory,
            responseFactory: WebResourceResponseFactory
    ) = NetworkClient(authorizedCallFactory, responseFactory)

    /**
     * For authorizing calls from the webview
     */
    @Provides
    @com.lorroza.android.squarespaceapp.di.AuthorizedCallFactory
    fun providesAuthorizedCallFactory(
            okHttpClient: OkHttpClient,
            cookieJar: WebViewCookieJar,
            authorizationInterceptor: AuthorizationInterceptor,
            assetProtectionAuthenticator: AssetProtectionAuthenticator,
            urlDecorator: AuthUrlDecorator
    ) = AuthorizedCallFactory(okHttpClient.newBuilder()
            .cookieJar(cookieJar)
            .authenticator(assetProtectionAuthenticator)
            .build(),
            authorizationInterceptor,
            urlDecorator)

    @Provides
    @AuthenticatedCallFactory
    fun providesAuthenticatedCallFactory(
            okHttpClient: OkHttpClient,
            cookieJar: WebViewCookieJar,
            authorizationInterceptor: AuthorizationInterceptor,
            assetProtectionAuthenticator: AssetProtectionAuthenticator,
            urlDecorator: AuthUrlDecorator
    ) = AuthorizedCallFactory(okHttpClient.newBuilder()
            .cookieJar(cookieJar)
            .authenticator(assetProtectionAuthenticator)
            .build(),
            authorizationInterceptor,
            urlDecorator)

    @Provides
    @Singleton
    fun providesOnboardingScreenHelper(onboardingFactory: OnboardingFactory)
            : OnboardingScreenHelper = OnboardingScreenHelper.getInstance(onboardingFactory.buildDependencies())

    @Provides
    @Singleton
    fun providesSiteCreationHelper(siteCreationFactory: SiteCreationFactory)
            : SiteCreationScreenHelper = SiteCreationScreenHelper.getInstance(siteCreationFactory.buildDependencies())

    @Provides
    @Singleton
    fun provideChuckerInterceptor(application: Application): ChuckerInterceptor {
        val collector: ChuckerCollector = ChuckerCollector(
            context = application.applicationContext,
            showNotification = true,
            retentionPeriod = RetentionManager.Period.ONE_HOUR)
        return ChuckerInterceptor.Builder(application.applicationContext)
            .collector(collector)
            .maxContentLength(250000L)
            .redactHeaders("Authorization", "Bearer")
            .alwaysReadResponseBody(true)
            .build()
    }

    @Provides
    @Singleton
    @UnAuthenticatedOkHttpClient
    fun provideUnAuthenticatedOkHttpClient(
            baseBuilder: OkHttpClient.Builder,
            chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient {
        ThreadUtils.assertNotMainThread()

        return baseBuilder
            .build()
    }

    @Provides
    @Singleton
    fun provideFileCacher(fileAccessProvider: FileAccessProvider
                                   , opEventLogger: OpEventLogger): FileCacher {
        return FileCacher(fileAccessProvider, opEventLogger = opEventLogger)
    }

    @Provides
    @Singleton
    fun provideFileAccessProvider(
        @ApplicationContext context: Context
        , opEventLogger: OpEventLogger
    ): FileAccessProvider = FileAccessProvider(context, opEventLogger)

    @Provides
    @Singleton
    fun provideAppsFlyerLib(): AppsFlyerLib = AppsFlyerLib.getInstance()

    @Provides
    @Singleton
    fun provideSdkAuthorizationApi(clientDepot: ClientDepot): SdkAuthorizationApi = clientDepot.retrofitter.run { api("www", SdkAuthorizationApi::class.java) }

    @Provides
    @Singleton
    fun providesIterableApi(): IterableApi = IterableApi.getInstance()

    @Provides
    @Singleton
    @OkHttpClientForTracker
    fun provideOkHttpClientForTracker(@UnAuthenticatedOkHttpClient okHttpClient: OkHttpClient) = okHttpClient

    @Provides
    @Singleton
    @Named("ExternalModule_gson")
    fun providesGson(gson: Gson) = gson
}
