package com.lorroza.android.asset.viewmodel

import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * An [AbstractCoroutineContextElement] implementation of [CoroutineExceptionHandler] used in running the retry
 * coroutine request. In the case of an exception, we inform the viewModel by calling [setError]
 */
internal class RetryUploadExceptionHandler(val model: AssetUploadViewModel, val renderable: AssetUploadRenderable) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Uncaught failures from the retry coroutine end up here. The error is recorded on the
     * renderable being retried, and the context argument is not used.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.setError(renderable, exception)
    }
}
