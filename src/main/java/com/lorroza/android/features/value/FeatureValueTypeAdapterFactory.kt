package com.lorroza.android.features.value

import kotlin.reflect.KClass

/**
 * Responsible for determining if a raw type (passed in by the value converter) produces an instance
 * of our type adapter that will handle this type again in it's conversion logic. For example,
 * enum types will produce an instance of an EnumFeatureValueTypeAdapter.
 */
interface FeatureValueTypeAdapterFactory {
  /**
   * Return null when this factory cannot handle clazz, so the converter tries the next one.
   */
  fun <V : Any> create(clazz: KClass<V>): FeatureValueTypeAdapter<V>?
}
