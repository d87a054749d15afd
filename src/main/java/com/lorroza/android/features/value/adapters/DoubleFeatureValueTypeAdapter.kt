/*
 * Converts Doubles to their Kotlin string form and parses them back.
 */
package com.lorroza.android.features.value.adapters

import com.lorroza.android.features.value.FeatureValueTypeAdapter
import com.lorroza.android.features.value.UnknownFeatureValueKeyException

object DoubleFeatureValueTypeAdapter : FeatureValueTypeAdapter<Double> {
  override fun valueToKey(value: Double) = value.toString()
  /**
   * An unparsable key such as "abc" throws instead of returning null, while "1e3" parses to
   * 1000.0.
   */
  override fun keyToValue(key: String) = key.toDoubleOrNull() ?: throw UnknownFeatureValueKeyException(key, Double::class)
}
