/*
 * Matching uses KClass equality, so a subclass of the value class gets null, as does every other
 * class. The same adapter instance is returned on each match.
 */
package com.lorroza.android.features.value.factories

import com.lorroza.android.features.value.FeatureValueTypeAdapter
import com.lorroza.android.features.value.FeatureValueTypeAdapterFactory

import kotlin.reflect.KClass

/**
 * Produces the given adapter for exactly one value class.
 */
class ClassFeatureValueTypeAdapterFactory<T : Any>(
  private val valueClass: KClass<T>,
  private val adapter: FeatureValueTypeAdapter<T>
) : FeatureValueTypeAdapterFactory {

  override fun <V : Any> create(clazz: KClass<V>): FeatureValueTypeAdapter<V>? {
    // The cast holds because V is T whenever the two classes are equal.
    @Suppress("UNCHECKED_CAST")
    return if (clazz == valueClass) adapter as FeatureValueTypeAdapter<V> else null
  }
}
