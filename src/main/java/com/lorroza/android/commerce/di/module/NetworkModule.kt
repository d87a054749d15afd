/*
 * Supplies app-wide network settings through Hilt: a named OAuth client id provider, the
 * environment to use, and type adapters contributed into a multibound set. The providers are
 * independent, and none of them calls another.
 */
package com.lorroza.android.commerce.di.module

import com.lorroza.android.api.environments.Environment
import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.commerce.external.api.ShippingRateTypeDeserializer
import com.lorroza.android.commerce.external.api.model.shipping.ShippingRateType
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.inventory.MoneyTypeAdapter
import com.lorroza.android.squarespaceapi.inventory.model.Money

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

import java.lang.reflect.Type

import javax.inject.Named
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object NetworkModule {

    private val LOG = Logger(NetworkModule::class.java)

    /**
     * The name qualifier keeps this binding apart from any other EnvironmentIdProvider. Each
     * getter returns a fixed string, and the QA, custom and stage getters return the same one.
     */
    @Provides
    @Singleton
    @Named("OAuthClientIdProvider")
    fun providesOAuthClientId(): EnvironmentIdProvider {
        return object : EnvironmentIdProvider {
            override fun getQAClientId(): String {
                return "YOUR_TEST_OAUTH_CLIENT_ID"
            }

            override fun getCustomClientId(): String {
                return "YOUR_TEST_OAUTH_CLIENT_ID"
            }

            override fun getStageClientId(): String {
                return "YOUR_TEST_OAUTH_CLIENT_ID"
            }

            override fun getLocalClientId(): String {
                return "YOUR_LOCAL_OAUTH_CLIENT_ID"
            }

            override fun getProdClientId(): String {
                return "YOUR_PROD_OAUTH_CLIENT_ID"
            }
        }
    }

    @Singleton
    @Provides
    fun providesEnvironment(): Environment {
        // If valueOf throws for the name, the error is logged and getOrNull yields null, so the
        // elvis falls back to PRODUCTION; both paths yield PRODUCTION.
        return runCatching { Environment.valueOf("PRODUCTION")}
            .onFailure { LOG.error("Error parsing environment name: PRODUCTION", it) }
            .getOrNull() ?: Environment.PRODUCTION
    }

    /**
     * ElementsIntoSet adds each entry separately to the shared Set of type-to-adapter entries.
     * Here that is two entries, keyed by Money and ShippingRateType.
     */
    @Provides
    @ElementsIntoSet
    fun provideTypeAdapters(): Set<Map.Entry<Type, Any>> {
        return hashMapOf<Type, Any>(
            Money::class.java to MoneyTypeAdapter(),
            ShippingRateType::class.java to ShippingRateTypeDeserializer()
        ).entries
    }
}
