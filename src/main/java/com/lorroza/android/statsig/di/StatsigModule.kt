/*
 * Supplies the app's single StatsigService, wired to the application-wide coroutine scope, the
 * user provider and a logger tagged StatsigService. The environment picks the Statsig tier, and
 * the tier picks which of the two client keys is used.
 */
package com.lorroza.android.statsig.di

import android.app.Application
import com.lorroza.android.api.environments.Env
import com.lorroza.android.statsig.StatsigService
import com.lorroza.android.statsig.impl.StatsigUserProvider
import com.lorroza.android.threading.di.ApplicationScope
import com.lorroza.mobile.logger.Logger
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.Tier
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object StatsigModule {

    private const val PRODUCTION_CLIENT_KEY = "YOUR_STATSIG_PRODUCTION_CLIENT_KEY"
    private const val DEVELOPMENT_CLIENT_KEY = "YOUR_STATSIG_DEVELOPMENT_CLIENT_KEY"

    /**
     * Production reads the production tier with its own key; every other environment reads the
     * tier it stands for with the development key.
     */
    @Provides
    @Singleton
    fun provideStatsigService(
        application: Application,
        @ApplicationScope scope: CoroutineScope,
        userProvider: StatsigUserProvider,
        loggerFactory: Logger.Factory,
        env: Env
    ): StatsigService {
        // For example, Env.STAGING maps to Tier.STAGING and so gets the development key; any
        // environment other than production or staging falls to Tier.DEVELOPMENT.
        val tier = when (env) {
            Env.PRODUCTION -> Tier.PRODUCTION
            Env.STAGING -> Tier.STAGING
            else -> Tier.DEVELOPMENT
        }
        // Creating the service starts Statsig initialization on the scope right away.
        return StatsigService(
            application = application,
            scope = scope,
            userProvider = userProvider,
            logger = loggerFactory.create("StatsigService"),
            clientKey = if (tier == Tier.PRODUCTION) PRODUCTION_CLIENT_KEY else DEVELOPMENT_CLIENT_KEY,
            options = StatsigOptions().apply { setTier(tier) }
        )
    }
}
