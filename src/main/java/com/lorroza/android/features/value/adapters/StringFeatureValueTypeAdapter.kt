/*
 * Identity adapter: a remote key is used as the String value unchanged, so keyToValue never
 * throws.
 */
package com.lorroza.android.features.value.adapters

import com.lorroza.android.features.value.FeatureValueTypeAdapter

object StringFeatureValueTypeAdapter : FeatureValueTypeAdapter<String> {
  override fun valueToKey(value: String) = value
  override fun keyToValue(key: String) = key
}
