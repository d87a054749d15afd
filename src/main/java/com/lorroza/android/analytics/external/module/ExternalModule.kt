/*
 * Dagger module that supplies the network clients and the custom JSON adapters. The Retrofitter
 * comes from ClientDepot and is shared, as a singleton, by the analytics and products clients. The
 * adapter method contributes type-to-adapter pairs into a multibound set.
 */
package com.lorroza.android.analytics.external.module

import com.google.gson.Gson
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.external.CommerceOverviewDeserializer
import com.lorroza.android.analytics.external.CommerceRankListDeserializer
import com.lorroza.android.analytics.external.CommerceTopsDeserializer
import com.lorroza.android.analytics.external.TrafficChannelsDeserializer
import com.lorroza.android.analytics.external.TrafficComparisonDeserializer
import com.lorroza.android.analytics.external.TrafficSourcesDeserializer
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.model.commerce.CommerceRankList
import com.lorroza.android.analytics.model.commerce.CommerceTops
import com.lorroza.android.analytics.model.traffic.TrafficComparison
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.products.api.RemoteProductJsonDeserializer
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.inventory.MoneyTypeAdapter
import com.lorroza.android.squarespaceapi.inventory.ProductsClient
import com.lorroza.android.squarespaceapi.inventory.model.Money
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import java.lang.reflect.Type
import javax.inject.Singleton

@Module
object ExternalModule {

    @Provides
    @Singleton
    fun providesAnalyticsClient(retrofitter: Retrofitter): AnalyticsClient {
        return AnalyticsClient(retrofitter)
    }

    @Provides
    @Singleton
    fun providesProductsClient(retrofitter: Retrofitter): ProductsClient {
        return ProductsClient(retrofitter)
    }

    /**
     * This exposes the instance ClientDepot already holds instead of building one, so both clients
     * above use whatever configuration that object carries.
     */
    @Provides
    @Singleton
    fun providesRetrofitter(clientDepot: ClientDepot): Retrofitter {
        return clientDepot.retrofitter
    }

    @Provides
    @ElementsIntoSet
    fun provideTypeAdapters(gson: Gson): Set<Map.Entry<Type, Any>> {
        // Map keys are unique, so within this method each type maps to exactly one adapter. Values
        // are typed Any so that differently typed adapters fit in one map.
        // CommerceOverviewDeserializer is the only one given the injected Gson.
        return hashMapOf<Type, Any>(
                TrafficSources::class.java to TrafficSourcesDeserializer(),
                CommerceOverview::class.java to CommerceOverviewDeserializer(gson),
                CommerceRankList::class.java to CommerceRankListDeserializer(),
                TrafficChannels::class.java to TrafficChannelsDeserializer(),
                CommerceTops::class.java to CommerceTopsDeserializer(),
                TrafficComparison::class.java to TrafficComparisonDeserializer(),
                RemoteProduct::class.java to RemoteProductJsonDeserializer(),
                Money::class.java to MoneyTypeAdapter()
        ).entries
    }
}
