/*
 * Maps upload manager events onto UploadEvent: Progress keeps its fraction, and Complete becomes
 * Result.
 */
@file:JvmName("UploadManagerSquappKt")

package com.lorroza.android.inventory.util

fun <T> UploadManagerSquapp.Event<T>.asUploadEvent(): UploadEvent<T> {
    return when (this) {
        is UploadManagerSquapp.Event.Progress -> UploadEvent.Progress(progress)
        is UploadManagerSquapp.Event.Complete -> UploadEvent.Result(result)
    }
}
