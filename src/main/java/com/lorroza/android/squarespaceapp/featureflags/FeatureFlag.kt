/*
 * Contract for a feature flag: its value type, its feature key, a synchronous current value and a
 * Single for the latest value.
 */
package com.lorroza.android.squarespaceapp.featureflags

import com.lorroza.android.features.EnumeratedFeature

import io.reactivex.Single

import kotlin.reflect.KClass

interface FeatureFlag<T : Any>{
    val type: KClass<T>
    val feature: EnumeratedFeature<T>
    val value: T
    fun latestValue(): Single<T>
}
