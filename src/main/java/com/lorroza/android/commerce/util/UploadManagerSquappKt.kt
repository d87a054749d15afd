/*
 * Converts the manager's upload events into the UploadEvent type used outside it.
 */
@file:JvmName("UploadManagerSquappKt")

package com.lorroza.android.commerce.util

/**
 * Complete maps to Result with the same value and Progress keeps its fraction.
 */
fun <T : Any> UploadManagerSquapp.Event<T>.asUploadEvent(): UploadEvent<T> =
    when (this) {
        is UploadManagerSquapp.Event.Complete -> UploadEvent.Result(result)
        is UploadManagerSquapp.Event.Progress -> UploadEvent.Progress(progress)
    }
