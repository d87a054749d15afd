/*
 * Helpers for filtering by type and testing a predicate.
 */
package com.lorroza.android.siteconfig.extensions

inline fun <reified R> Iterable<*>.filterAs() =
  this.filter { it is R }
      .map { it as R }

/**
 * Stops scanning at the first match.
 */
inline fun <T> Collection<T>.contains(predicate: (T) -> Boolean) =
  this.find(predicate) != null
