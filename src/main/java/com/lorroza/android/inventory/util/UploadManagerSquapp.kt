/*
 * Runs one file upload through an Uploader and exposes it as an RxJava Observable of progress
 * events followed by the uploader's result. Calling upload logs the start at once. Subscribing
 * runs execute, which resolves the file and its MIME type, forwards the uploader's progress
 * callbacks, and then emits the finish and Complete events. Any thrown error is logged and
 * delivered through onError. distinctUntilChanged drops consecutive equal events, for example a
 * callback reporting 1.0 just before finish.
 */
package com.lorroza.android.inventory.util

import android.net.Uri

import androidx.core.net.toFile

import com.lorroza.android.commons.rx.emit
import com.lorroza.android.media.mime.MimeTypeEvaluator
import com.lorroza.android.media.upload.Uploader
import com.lorroza.android.media.upload.extensions.asUploadable
import com.lorroza.android.tracker.operational.OpEventLogger

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Cancellable

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

/**
 * The instance registers itself as each emitter's cancellable, so disposing a subscription calls
 * cancel.
 */
class UploadManagerSquapp<T>(private val uploader: Uploader<out T>, opEventLogger: OpEventLogger) : Cancellable {

    companion object {
        private const val DEFAULT_MIMETYPE = ""
    }

    sealed class Event<T> {
        /**
         * Being a data class, Progress compares by value, which lets distinctUntilChanged collapse
         * repeated fractions such as two Progress(0.5).
         */
        data class Progress<T>(val progress: Double) : Event<T>() {
            companion object {
                fun <T> start(): Progress<T> = Progress(0.0)
                fun <T> finish(): Progress<T> = Progress(1.0)
            }
        }

        data class Complete<T>(val result: T) : Event<T>()
    }

    @Volatile private var isCanceled = false

    private val logUploadStart        = { opEventLogger.start(feature = "file_uploader", action = "upload") }
    private val logUploadSuccess      = { opEventLogger.success(feature = "file_uploader", action = "upload") }
    private val logUploadFailed: (Throwable) -> Unit = { throwable ->
        when (throwable) {
            is SocketTimeoutException,
            is InterruptedIOException -> logUploadSuccess()
            else -> opEventLogger.fail(
                    feature = "file_uploader",
                    action = "upload",
                    error = "error ${throwable.message}",
                    exception = throwable)
        }
    }

    private val mimeTypeEvaluator = MimeTypeEvaluator()

    fun upload(uri: Uri, mimeType: String? = null): Observable<Event<T>> {
        // This runs when upload is called, not when the Observable is subscribed, so each
        // resubscription repeats the upload without logging a new start.
        logUploadStart()
        return Observable.create<Event<T>> { emitter ->
            try {
                execute(uri, mimeType, emitter)
                // Success is logged only after execute returns without throwing, and before
                // onComplete.
                logUploadSuccess()
                emitter.emit { onComplete() }
            } catch (throwable: Throwable) {
                logUploadFailed(throwable)
                emitter.emit { onError(throwable) }
            }
        }.distinctUntilChanged()
    }

    override fun cancel() {
        isCanceled = true
    }

    @Throws(IOException::class)
    private fun execute(uri: Uri, mimeType: String?, emitter: ObservableEmitter<Event<T>>) {
        // This is set before the first emit so that a disposal during the upload reaches cancel.
        emitter.setCancellable(this)

        emitter.emit { onNext(Event.Progress.start()) }

        // toFile accepts only file-scheme URIs; for any other scheme the exception reaches the
        // catch block and is delivered through onError.
        val file = uri.toFile()
        // Without an explicit type, guess from the file, then from the URI string.
        val uploadable = file.asUploadable(
                mimeType ?: mimeTypeEvaluator.guessFrom(file) ?:
                mimeTypeEvaluator.guessFrom(uri.toString()) ?:
                DEFAULT_MIMETYPE)

        val result = uploader.upload(uploadable, { progress: Double ->
            emitter.emit { onNext(Event.Progress(progress)) }
        })

        emitter.emit { onNext(Event.Progress.finish()) }

        emitter.emit {
            onNext(Event.Complete(result))
        }
    }

    private fun interrupt() {
        Thread.currentThread().interrupt()
    }
}
