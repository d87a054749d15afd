/*
 * Converts Longs to decimal strings and parses them back.
 */
package com.lorroza.android.features.value.adapters

import com.lorroza.android.features.value.FeatureValueTypeAdapter
import com.lorroza.android.features.value.UnknownFeatureValueKeyException

object LongFeatureValueTypeAdapter : FeatureValueTypeAdapter<Long> {
  override fun valueToKey(value: Long) = value.toString()
  /**
   * "3000000000" parses here, but "1.5" or a key past the Long range throws
   * UnknownFeatureValueKeyException.
   */
  override fun keyToValue(key: String) = key.toLongOrNull() ?: throw UnknownFeatureValueKeyException(key, Long::class)
}
