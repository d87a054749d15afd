/*
 * Contract for a typed flag: which feature and class to look up, the current value, and a Single
 * for the latest value.
 */
package com.lorroza.android.analytics.features.flags

import com.lorroza.android.features.EnumeratedFeature

import io.reactivex.Single

import kotlin.reflect.KClass

interface FeatureFlag<T : Any> {
    val feature: EnumeratedFeature<T>
    val type: KClass<T>
    val value: T
    fun latestValue(): Single<T>
}
