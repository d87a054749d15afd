/*
 * Caches feature values and overrides once at startup and remembers success, so later initialize
 * calls complete immediately.
 */
package com.lorroza.android.features

import io.reactivex.Completable

internal class FeatureClientInitializer(internal val cacher: FeatureClientCacher) {

  @Volatile
  internal var isInitialized: Boolean = false
    private set

  fun initialize(): Completable {
    return Completable.defer {
      if (isInitialized) Completable.complete() else performInit()
    }
  }

  private fun performInit(): Completable {
    // Both caching jobs run to the end even if one fails; on failure the flag stays false, so
    // initialize retries.
    return Completable.mergeArrayDelayError(
        cacher.cacheFeatureValues(),
        cacher.cacheFeatureValueOverrides()
    )
        .doOnComplete { isInitialized = true }
        .onErrorResumeNext { Completable.error(FeatureClientInitException(it)) }
  }
}
