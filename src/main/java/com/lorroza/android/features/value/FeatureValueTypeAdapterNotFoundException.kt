package com.lorroza.android.features.value

import kotlin.reflect.KClass

/**
 * Thrown when we cannot find an adapter for the specified value class.
 */
class FeatureValueTypeAdapterNotFoundException(valueClass: KClass<*>) : IllegalArgumentException(
  """
    FeatureValueTypeAdapter for ${valueClass.java.simpleName} could not be found.
    Make sure you are using one of the supported primitive types or have provided your own adapter.
  """.trimIndent()
)
