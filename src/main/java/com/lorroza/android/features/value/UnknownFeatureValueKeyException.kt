package com.lorroza.android.features.value

import kotlin.reflect.KClass

/**
 * Thrown when we are unable to parse a raw remote key value that we are expecting to match
 * one of our values.
 */
class UnknownFeatureValueKeyException(key: String, valueClass: KClass<*>) : IllegalArgumentException(
  """
    Feature value key "$key" could not be converted to a ${valueClass.java.simpleName}.
    Make sure your remote keys are matching your local keys directly.
  """.trimIndent()
)
