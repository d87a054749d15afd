/*
 * Decides by clazz.java.isEnum, creating a new adapter for each call that passes and returning
 * null for any other class.
 */
package com.lorroza.android.features.value.factories

import com.lorroza.android.features.value.FeatureValueTypeAdapter
import com.lorroza.android.features.value.FeatureValueTypeAdapterFactory
import com.lorroza.android.features.value.adapters.EnumFeatureValueTypeAdapter

import kotlin.reflect.KClass

/**
 * Produces an [EnumFeatureValueTypeAdapter] for any enum class.
 */
class EnumFeatureValueTypeAdapterFactory : FeatureValueTypeAdapterFactory {

  /**
   * isEnum is false for the class of an enum constant that has its own body, so such a class gets
   * null.
   */
  override fun <V : Any> create(clazz: KClass<V>): FeatureValueTypeAdapter<V>? =
    if (clazz.java.isEnum) EnumFeatureValueTypeAdapter(clazz) else null
}
