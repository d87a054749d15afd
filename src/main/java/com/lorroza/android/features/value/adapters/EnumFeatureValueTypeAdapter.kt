package com.lorroza.android.features.value.adapters

import com.lorroza.android.features.value.FeatureValueName
import com.lorroza.android.features.value.FeatureValueTypeAdapter
import com.lorroza.android.features.value.UnknownFeatureValueKeyException

import kotlin.reflect.KClass

/**
 * Responsible for converting a generic enum type class to/from a key value. We identify
 * a value from the enum value by checking if any of the enum values have been annotated with
 * the [FeatureValueName] annotation. If not, the name is just the enum value + lowercased.
 */
class EnumFeatureValueTypeAdapter<V : Any>(private val enumClass: KClass<V>) : FeatureValueTypeAdapter<V> {

  /**
   * Matches case-insensitively against each constant's key, e.g. "Dark_Mode" finds DARK_MODE. A
   * class without enum constants falls straight to the throw.
   */
  override fun keyToValue(key: String): V {
    val valueClass = enumClass.java
    valueClass.enumConstants?.forEach { enum ->
      val valueName = constantValueName(enum as Enum<*>, valueClass)
      if (valueName.equals(key, ignoreCase = true)) return enum
    }
    throw UnknownFeatureValueKeyException(key, enumClass)
  }

  override fun valueToKey(value: V): String {
    return constantValueName(value as Enum<*>, value.javaClass)
  }

  private fun constantValueName(constant: Enum<*>, clazz: Class<*>): String {
    val key = constant.name
    // Enum constants are public fields, so getField finds them by name.
    val field = clazz.getField(key)
    // The annotation name takes priority; otherwise DARK_MODE becomes dark_mode.
    return field.getAnnotation(FeatureValueName::class.java)?.name ?: key.lowercase()
  }
}
