/*
 * Supplies authentication settings and crash reporting as Dagger singletons: OAuth client ids for
 * each environment, an AuthenticationEnvironment split out of the ClientDepot host, and a
 * Firebase-backed CrashReporter, which OperationalTrackingModule later casts to CrashLogListener.
 */
package com.lorroza.android.squarespaceapp.business.module

import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.auth.sentinel.AuthenticationEnvironment
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.crashreporting.CrashReporter
import com.lorroza.android.tracker.operational.firebase.FirebaseCrashReporter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BusinessModule {

    /**
     * Provides Client Ids for Sqsp OAuth environment
     */
    @Provides
    @Singleton
    fun providesOAuthEnvironmentIdProvider(): EnvironmentIdProvider =
        object : EnvironmentIdProvider {
            // Prod and local each return their own id string, while QA, stage and custom all
            // return the same test id.
            override fun getProdClientId(): String {
                return "YOUR_PROD_CLIENT_ID"
            }

            override fun getQAClientId(): String {
                return "YOUR_TEST_CLIENT_ID"
            }

            override fun getStageClientId(): String {
                return "YOUR_TEST_CLIENT_ID"
            }

            override fun getCustomClientId(): String {
                return "YOUR_TEST_CLIENT_ID"
            }

            override fun getLocalClientId(): String {
                return "YOUR_LOCAL_CLIENT_ID"
            }
        }

    /**
     * Provides the Squarespace OAuth [AuthenticationEnvironment].
     */
    @Provides
    @Singleton
    fun providesOAuthEnvironment(
        clientDepot: ClientDepot
    ): AuthenticationEnvironment {
        val scheme = clientDepot.hostScheme
        val prefix = clientDepot.hostUrl.substringBeforeLast(".")
        // Note the naming shift: prefix is passed as domain and the last segment as
        // topLevelDomain.
        val domain = clientDepot.hostUrl.substringAfterLast(".")
        // The second constructor parameter keeps its default value
        return AuthenticationEnvironment(scheme, domain = prefix, topLevelDomain = domain)
    }

    @Provides
    @Singleton
    fun providesCrashReporter(): CrashReporter {
        // @Singleton keeps this to one FirebaseCrashReporter, the same instance injected wherever
        // CrashReporter is needed.
        return FirebaseCrashReporter()
    }

}
