/*
 * Acts as a coroutine exception handler for the upload coroutines and logs each escaped exception
 * through the model's log as a parent error.
 */
package com.lorroza.android.asset.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class InitUploadExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: AssetUploadViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Called when an exception escapes the upload coroutines
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The context is ignored, so every exception gets the same message.
        model.log.error(exception, InitUploadParentErrorMessage)
    }
}
