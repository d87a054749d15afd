/*
 * Converts Booleans to and from remote keys, always writing enabled or disabled but also reading
 * true or false.
 */
package com.lorroza.android.features.value.adapters

import com.lorroza.android.features.value.FeatureValueTypeAdapter
import com.lorroza.android.features.value.UnknownFeatureValueKeyException

import java.util.Locale

object BooleanFeatureValueTypeAdapter : FeatureValueTypeAdapter<Boolean> {
  private const val ENABLED = "enabled"
  private const val DISABLED = "disabled"
  private const val TRUE = "true"
  private const val FALSE = "false"

  override fun valueToKey(value: Boolean): String {
    return when (value) {
      true -> ENABLED
      false -> DISABLED
    }
  }

  /**
   * Lowercasing with Locale.US keeps matching case-insensitive on any device locale, e.g. "TRUE"
   * and "Enabled" give true, while "1" throws UnknownFeatureValueKeyException.
   */
  override fun keyToValue(key: String): Boolean = when (key.lowercase(Locale.US)) {
    ENABLED, TRUE -> true
    DISABLED, FALSE -> false
    else -> throw UnknownFeatureValueKeyException(key, Boolean::class)
  }
}
