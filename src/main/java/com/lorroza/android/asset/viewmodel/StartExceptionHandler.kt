package com.lorroza.android.asset.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * An [AbstractCoroutineContextElement] implementation of the [CoroutineExceptionHandler]. Used while creating the
 * upload request bodies.
 */
internal class StartExceptionHandler(val model: AssetUploadViewModel) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler,
), CoroutineExceptionHandler {
    /**
     * Failures while building request bodies are only logged. Unlike the retry handler, this never
     * moves a renderable to an error state.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.log.error(exception) { "There was an error creating the upload request bodies" }
    }
}
