/*
 * Pairs a feature with its value class and offers a direct getValue read alongside latestValue,
 * which returns an RxJava Single.
 */
package com.lorroza.android.commerce.features.flags

import com.lorroza.android.features.EnumeratedFeature

import io.reactivex.Single

import kotlin.reflect.KClass

interface FeatureFlag<T : Any> {
    val feature: EnumeratedFeature<T>
    val type: KClass<T>

    fun getValue(): T
    fun latestValue(): Single<T>
}
