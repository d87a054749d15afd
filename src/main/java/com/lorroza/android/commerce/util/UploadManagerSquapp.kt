/*
 * Runs one file upload through an injected Uploader and exposes it as an RxJava Observable of
 * progress and completion events, with operational logging around it. Calling upload() logs the
 * start and builds the Observable; each subscription then runs execute() on the subscribing
 * thread. execute() emits a start progress, resolves a MIME type, blocks on the uploader while
 * forwarding its progress, and then emits a finish progress and the result. Disposing a
 * subscription reaches cancel() through the emitter, which only sets a volatile flag.
 */
package com.lorroza.android.commerce.util

import android.net.Uri
import androidx.core.net.toFile
import com.lorroza.android.commons.rx.emit
import com.lorroza.android.files.mime.MimeTypeEvaluator
import com.lorroza.android.files.upload.Uploader
import com.lorroza.android.files.upload.extensions.asUploadable
import com.lorroza.android.tracker.operational.OpEventLogger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Cancellable
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

/**
 * This is a wrapper class for [Uploader].
 *
 * It wraps a lambda Uploader emitter in an Observable and
 * adds generic logging and progress events
 */
class UploadManagerSquapp<T>(
        private val uploader: Uploader<T>,
        opEventLogger: OpEventLogger
) : Cancellable {

    /**
     * Progress values run from 0.0 (start) to 1.0 (finish), with uploader-reported values in
     * between; Complete carries the value the uploader returned.
     */
    sealed class Event<T> {
        data class Progress<T>(val progress: Double) : Event<T>() {
            companion object {
                fun <T> start() = Progress<T>(0.0)
                fun <T> finish() = Progress<T>(1.0)
            }
        }

        data class Complete<T>(val result: T) : Event<T>()
    }

    private val logUploadStart = { opEventLogger.start(feature = "file_uploader", action = "upload") }
    private val logUploadSuccess = { opEventLogger.success(feature = "file_uploader", action = "upload") }
    /**
     * Timeouts and interrupted I/O are routed to the success logger; any other error is logged as
     * a failure with its message and exception.
     */
    private val logUploadFailed = { error: Throwable ->
        when (error) {
            is SocketTimeoutException, is InterruptedIOException -> logUploadSuccess()
            else -> opEventLogger.fail(feature = "file_uploader", action = "upload", error = "error ${error.message}", exception = error)
        }
        Unit
    }

    companion object {
        private const val DEFAULT_MIMETYPE = ""
    }

    /**
     * Set once the upload has been canceled.
     */
    @Volatile
    private var isCanceled = false

    // emit events to onNext, onComplete, or onError

    fun upload(uri: Uri, mimeType: String? = null): Observable<Event<T>> {
        // Runs when upload() is called, not on subscribe, so subscribing twice logs one start but
        // two successes or failures.
        logUploadStart()

        // Any throwable from execute() is logged and ends the stream with onError;
        // distinctUntilChanged drops repeats, e.g. a listener reporting 0.0 right after the start
        // Progress(0.0), which equals it.
        return Observable.create<Event<T>> { emitter ->
            try {
                execute(uri, mimeType, emitter)
                logUploadSuccess()
                emitter.emit { onComplete() }
            } catch (e: Throwable) {
                logUploadFailed.invoke(e)
                emitter.emit { onError(e) }
            }
        }.distinctUntilChanged()
    }

    private val mimeTypeEvaluator = MimeTypeEvaluator()

    /**
     * Marks the upload as canceled.
     */
    override fun cancel() {
        isCanceled = true
    }

    private fun execute(
        uri: Uri,
        mimeType: String?,
        emitter: ObservableEmitter<Event<T>>
    ) {
        // Disposing the subscription calls cancel() on this instance.
        emitter.setCancellable(this)

        val progressListener = { progress: Double ->
            emitter.emit { onNext(Event.Progress(progress)) }
        }

        // Sent before the file is resolved, so subscribers see 0.0 even if toFile() throws.
        emitter.emit { onNext(Event.Progress.start()) }

        val file = uri.toFile()
        // MIME type precedence: explicit argument, then a guess from the file, then from the URI
        // string, then DEFAULT_MIMETYPE.
        var recordId = mimeType ?: mimeTypeEvaluator.guessFrom(file)
        if (recordId == null) {
            recordId = mimeTypeEvaluator.guessFrom(uri.toString())
        }
        if (recordId == null) {
            recordId = DEFAULT_MIMETYPE
        }
        // Blocks until the uploader returns; each progress callback becomes a Progress event.
        val result = uploader.upload(file.asUploadable(recordId), progressListener)

        // final progress to say "finished"
        emitter.emit { onNext(Event.Progress.finish()) }

        // upload() emits onComplete only after this returns.
        emitter.emit { onNext(Event.Complete(result)) }
    }

    /**
     * Interrupts the current thread.
     */
    private fun interrupt() {
        Thread.currentThread().interrupt()
    }
}
