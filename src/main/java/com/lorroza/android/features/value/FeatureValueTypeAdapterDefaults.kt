/*
 * Supplies the default adapter factories a FeatureValueConverter can be built with: one for enums,
 * then one each for Boolean, Int, String, Long and Double.
 */
package com.lorroza.android.features.value

import com.lorroza.android.features.value.adapters.BooleanFeatureValueTypeAdapter
import com.lorroza.android.features.value.adapters.DoubleFeatureValueTypeAdapter
import com.lorroza.android.features.value.adapters.IntFeatureValueTypeAdapter
import com.lorroza.android.features.value.adapters.LongFeatureValueTypeAdapter
import com.lorroza.android.features.value.adapters.StringFeatureValueTypeAdapter
import com.lorroza.android.features.value.factories.ClassFeatureValueTypeAdapterFactory
import com.lorroza.android.features.value.factories.EnumFeatureValueTypeAdapterFactory

object FeatureValueTypeAdapterDefaults {
  /**
   * The list is built lazily, once, on first access and is shared by every converter that uses it.
   */
  val factories: List<FeatureValueTypeAdapterFactory> by lazy {
    // Order matters: the converter asks factories in list order and caches the first non-null
    // adapter, so the enum factory is asked before any class factory.
    listOf(
      EnumFeatureValueTypeAdapterFactory(),
      ClassFeatureValueTypeAdapterFactory(Boolean::class, BooleanFeatureValueTypeAdapter),
      ClassFeatureValueTypeAdapterFactory(Int::class, IntFeatureValueTypeAdapter),
      ClassFeatureValueTypeAdapterFactory(String::class, StringFeatureValueTypeAdapter),
      ClassFeatureValueTypeAdapterFactory(Long::class, LongFeatureValueTypeAdapter),
      ClassFeatureValueTypeAdapterFactory(Double::class, DoubleFeatureValueTypeAdapter),
    )
  }
}
