/*
 * Holds one load result: an optional error, a loading flag, a fresh model and a cached copy.
 */
package com.lorroza.android.analytics.repositoryrelay

data class LoadingState<out T>(val throwable: Throwable? = null,
                               val loading: Boolean = false,
                               val dataModel: T? = null,
                               val cachedData: CachedData<T>? = null) {

    /**
     * True whenever throwable is set, whatever the other fields hold.
     */
    val isFailed: Boolean
        get() = throwable != null
}
