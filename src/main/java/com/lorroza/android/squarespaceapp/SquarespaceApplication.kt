/*
 * Serves as the application class. Hilt injects the fields, then onCreate installs the global
 * RxJava error handler and runs the dev, app and, when the feature flag is on, analytics
 * initialization in that order. The class also gives WorkManager a Hilt-backed worker factory. It
 * gives Coil an image loader built on the injected asset-authenticated OkHttp client.
 */
package com.lorroza.android.squarespaceapp

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.CachePolicy
import com.lorroza.android.analytics.AnalyticsInitializationHelper
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.onboarding.OnboardingScreenHelper
import com.lorroza.android.sitecreation.SiteCreationScreenHelper
import com.lorroza.android.squarespaceapp.dev.DevAppInitializationHelper
import com.lorroza.android.squarespaceapp.di.AssetAuthenticatedOkHttpClient
import com.lorroza.android.squarespaceapp.featureflags.AnalyticsPullNotificationFeatureFlag
import com.lorroza.android.squarespaceapp.util.DefaultRxErrorHandler
import com.lorroza.android.tracker.operational.OpEventLogger
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import kotlin.DeprecationLevel
import okhttp3.OkHttpClient

/**
 * Sets up [SquarespaceApplication] with the correct modules for dependency injection.
 */
@HiltAndroidApp(Application::class)
class SquarespaceApplication : Hilt_SquarespaceApplication(), Configuration.Provider, ImageLoaderFactory {

    private val log = Logger(SquarespaceApplication::class)

    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var devAppInitializationHelper: DevAppInitializationHelper
    @Inject lateinit var appInitializationHelper: AppInitializationHelper
    @Inject internal lateinit var analyticsInitializationHelper: AnalyticsInitializationHelper
    @Inject lateinit var analyticsPullNotificationFeatureFlag: AnalyticsPullNotificationFeatureFlag
    @Inject @AssetAuthenticatedOkHttpClient lateinit var assetAuthenticatedOkClient: OkHttpClient
    @Inject lateinit var opEventLogger: OpEventLogger

    // These dependencies are included to make them available for eager injection.
    // They should not be used elsewhere.
    @Suppress("UNUSED") @Inject @Deprecated(message = "Made available for eager injection only. Do not use.", level = DeprecationLevel.ERROR) lateinit var onboardingScreenHelper: OnboardingScreenHelper
    /**
     * Any use of these fields in source fails to compile because of the ERROR-level deprecation;
     * only injection sets them.
     */
    @Suppress("UNUSED") @Inject @Deprecated(message = "Made available for eager injection only. Do not use.", level = DeprecationLevel.ERROR) lateinit var siteCreationScreenHelper: SiteCreationScreenHelper

    override fun onCreate() {
        // Hilt performs field injection in this call, so every lateinit field above is set only
        // after it; reading one earlier throws UninitializedPropertyAccessException.
        super.onCreate()
        // Installed before any initialization, so errors that Rx cannot deliver to a subscriber
        // during start-up go to this handler.
        RxJavaPlugins.setErrorHandler(DefaultRxErrorHandler)
        devAppInitializationHelper.initialize()
        appInitializationHelper.initialize(this)
        initAnalytics()
    }

    private fun initAnalytics() {
        // When the flag is false, the analytics helper is injected but never initialized.
        if (analyticsPullNotificationFeatureFlag.value) {
            analyticsInitializationHelper.initialize()
        }
    }

    /**
     * WorkManager builds workers with this configuration, so they are created through the Hilt
     * worker factory and can receive injected dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()
    }

    /**
     * Coil calls this to build its app-wide loader. Image requests then go through the
     * asset-authenticated client, with disk and memory caching both on.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .okHttpClient(assetAuthenticatedOkClient)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
    }
}
