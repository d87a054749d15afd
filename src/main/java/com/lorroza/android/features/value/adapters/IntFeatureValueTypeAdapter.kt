/*
 * Converts Ints to decimal strings and parses them back.
 */
package com.lorroza.android.features.value.adapters

import com.lorroza.android.features.value.FeatureValueTypeAdapter
import com.lorroza.android.features.value.UnknownFeatureValueKeyException

object IntFeatureValueTypeAdapter : FeatureValueTypeAdapter<Int> {
  override fun valueToKey(value: Int) = value.toString()
  /**
   * Keys such as "1.5", or "3000000000", which is past the Int range, throw
   * UnknownFeatureValueKeyException.
   */
  override fun keyToValue(key: String) = key.toIntOrNull() ?: throw UnknownFeatureValueKeyException(key, Int::class)
}
