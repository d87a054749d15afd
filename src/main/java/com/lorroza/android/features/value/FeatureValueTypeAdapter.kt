package com.lorroza.android.features.value

/**
 * Responsible for defining the conversion logic between a feature value type and it's
 * string remote representation.
 */
interface FeatureValueTypeAdapter<V> {
  /**
   * Shown adapters throw this for unmatched keys rather than returning a default.
   */
  @Throws(UnknownFeatureValueKeyException::class)
  fun keyToValue(key: String): V
  fun valueToKey(value: V): String
}
