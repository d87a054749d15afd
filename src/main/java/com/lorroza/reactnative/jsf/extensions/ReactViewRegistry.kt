package com.lorroza.reactnative.jsf.extensions

import com.lorroza.android.commons.util.Logger
import com.lorroza.reactnative.jsf.JsfContract
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import java.util.UUID

@Suppress("BooleanPropertyInExtensionClass")
var logger: Logger = Logger(ReactViewRegistry::class)

/**
 * Fetches the JSF contract with the provided reference. For more information see [ReactViewRegistry].
 *
 * @return The [JsfContract] with the provided [reference] or `null` if the contract is not
 * registered with this [ReactViewRegistry] or does not implement [JsfContract].
 */
operator fun ReactViewRegistry.get(reference: String): JsfContract? {
  // Deferring the read of the top-level logger means a replaced logger is still the one used, and
  // it is only touched when a warning is logged.
  val lazyLogger = lazy { logger }

  // UUID.fromString throws IllegalArgumentException for a malformed reference, so only well-formed
  // but unknown ids return null.
  val view = getView(UUID.fromString(reference))
  return when {
    view == null -> {
      lazyLogger.value.warn("Attempted to fetch view ($reference) that wasn't (or is no longer) registered.")
      null
    }
    view is JsfContract -> view
    else -> {
      lazyLogger.value.warn("Attempted to fetch view ($reference) that does not implement ${JsfContract::class}.")
      null
    }
  }
}
