/*
 * Sealed upload event: either a progress value, a result whose data may be null, or a
 * cancellation.
 */
package com.lorroza.android.commerce.util

sealed class UploadEvent<out T : Any> {
    class Progress<out T : Any>(val value: Double) : UploadEvent<T>()
    data class Result<out T : Any>(val data: T?) : UploadEvent<T>()
    class Canceled<out T : Any> : UploadEvent<T>()
}
