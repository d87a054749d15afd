package com.lorroza.android.inventory.util

/**
 * Represents the various events that may occur during and post file upload.
 */
sealed class UploadEvent<out T> {

    /**
     * Upload progress value.
     */
    class Progress<T>(val value: Double) : UploadEvent<T>()

    /**
     * Indicates upload has been canceled.
     */
    class Canceled<T> : UploadEvent<T>()

    /**
     * Success result containing upload result of type T
     */
    data class Result<T>(val data: T) : UploadEvent<T>()
}
