package com.lorroza.android.features.ui.conversion

import kotlin.reflect.KClass

/**
 * Thrown when a user-entered value cannot be coerced to the expected type. This shouldn't occur unless the
 * [com.lorroza.android.features.ui.DialogRenderable.Dynamic] analog is not initialized with the correct [KClass]
 * or appropriate inputType.
 */
internal class DynamicValueCoercionException(value: Any, valueClass: KClass<out Any>) :
  IllegalArgumentException("The new value ($value) could not be coerced to $valueClass")
