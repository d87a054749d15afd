package com.lorroza.android.squarespaceapp.util

import androidx.annotation.VisibleForTesting
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.SquarespaceApiException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import java.io.IOException
import java.net.SocketException

/**
 * Default RxJava error handler. This is used to determine where exceptions that cause downstream
 * issues should be logged/thrown.
 *
 * This code here specifically attempts to resolve the issue of [UndeliverableException] being propagated.
 */
object DefaultRxErrorHandler : Consumer<Throwable> {

    /**
     * This is a mutable internal var so tests can replace the logger.
     */
    @VisibleForTesting
    internal var log = Logger(DefaultRxErrorHandler::class)

    override fun accept(t: Throwable) {
        when {
            // Wrapped errors are unwrapped and handled by their cause, recursively. A wrapper
            // without a cause is dropped with no log.
            t is UndeliverableException || t is SquarespaceApiException -> {
                t.cause?.let { accept(it) }
            }
            // These errors are only logged, never rethrown.
            t is IOException || t is SocketException || t is InterruptedException -> {
                log.warn("Silently caught issue in global exception handler.", t)
            }
            else -> propagate(t)
        }
    }

    /**
     * Unhandled errors go to the current thread's uncaught-exception handler.
     */
    private fun propagate(throwable: Throwable): Unit = Thread.currentThread()
        .let { it.uncaughtExceptionHandler.uncaughtException(it, throwable) }
}
