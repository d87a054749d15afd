/*
 * Collects the custom Gson deserializers and type adapters for the analytics, product and money
 * models into one map, keyed by the class each object handles. Only the commerce overview
 * deserializer is given the injected Gson instance.
 */
package com.lorroza.android.analytics.external

import com.google.gson.Gson
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.model.commerce.CommerceRankList
import com.lorroza.android.analytics.model.commerce.CommerceTops
import com.lorroza.android.analytics.model.traffic.TrafficComparison
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.products.api.RemoteProductJsonDeserializer
import com.lorroza.android.squarespaceapi.inventory.MoneyTypeAdapter
import com.lorroza.android.squarespaceapi.inventory.model.Money
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct
import java.lang.reflect.Type
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared through injection, so every caller's map is built with the same Gson.
 */
@Singleton
class TypeAdapterFactory @Inject constructor(
        private val gson: Gson
){
    /**
     * Each call allocates a new HashMap and new adapter objects. Every key is a distinct class, so
     * no entry overwrites another.
     */
    fun getTypeAdapters(): Map<Type, Any> = HashMap<Type, Any>().apply {
        put(TrafficSources::class.java, TrafficSourcesDeserializer())
        put(CommerceOverview::class.java, CommerceOverviewDeserializer(gson))
        put(CommerceRankList::class.java, CommerceRankListDeserializer())
        put(TrafficChannels::class.java, TrafficChannelsDeserializer())
        put(CommerceTops::class.java, CommerceTopsDeserializer())
        put(TrafficComparison::class.java, TrafficComparisonDeserializer())
        put(RemoteProduct::class.java, RemoteProductJsonDeserializer())
        put(Money::class.java, MoneyTypeAdapter())
    }
}
