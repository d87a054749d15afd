/*
 * Outcome of a load: in progress, failed with an optional throwable, or holding data.
 */
package com.lorroza.android.core

sealed interface Result<out T> {
    object Loading : Result<Nothing>

    data class Error(val exception: Throwable? = null) : Result<Nothing>

    data class Content<T>(val data: T) : Result<T>
}
