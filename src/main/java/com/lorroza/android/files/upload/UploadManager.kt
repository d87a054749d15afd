/*
 * Runs a file upload as an Observable of Progress and Complete events and logs its start and
 * outcome. On subscription, execute picks a MIME type, passes the file to the Uploader and turns
 * its callbacks into events; cancelling only raises flags that those callbacks check.
 */
package com.lorroza.android.files.upload

import android.net.Uri
import com.lorroza.android.commons.rx.emit
import com.lorroza.android.files.mime.MimeTypeEvaluator
import com.lorroza.android.files.upload.UploadManager.Event.Complete
import com.lorroza.android.files.upload.UploadManager.Event.Progress
import com.lorroza.android.files.upload.extensions.asUploadable
import com.lorroza.android.tracker.operational.OpEventLogger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Cancellable
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class UploadManager<T>(uploader: Uploader<T>, opEventLogger: OpEventLogger) : Cancellable {

    private val uploader = uploader

    private val mimeTypeEvaluator = MimeTypeEvaluator()

    private val uploadOpLogger = UploadOpLogger(opEventLogger)

    /**
     * Set by cancel() and never cleared, so it stops every upload on this manager.
     */
    @Volatile
    private var isCanceled = false

    /**
     * The start event is logged once, when upload() is called, while success or failure is logged
     * each time a subscriber runs the upload.
     */
    fun upload(uri: String, mimeType: String? = null): Observable<Event<T>> = uploadOpLogger.uploadStart().run {
        // distinctUntilChanged drops a repeated event: if the last chunk already reports
        // Progress(1.0), the Progress.finish() that follows is equal to it and is not delivered.
        Observable.create<Event<T>> {
            try {
                execute(Uri.parse(uri), mimeType, it)
                uploadOpLogger.uploadSuccess()
                it.emit { onComplete() }
            } catch (e: Throwable) {
                uploadOpLogger.uploadFail(e)
                it.emit { onError(e) }
            }
        }.distinctUntilChanged()
    }

    override fun cancel() {
        isCanceled = true
    }

    private fun execute(uri: Uri, mimeType: String?, emitter: ObservableEmitter<Event<T>>) {
        // Disposing the subscription cancels this upload only.
        val isSubscriptionCanceled = AtomicBoolean(false)
        emitter.setCancellable { isSubscriptionCanceled.set(true) }
        emitter.emit { onNext(Progress.start()) }

        val file = File(uri.path)
        val guessedMimeType = mimeType
            ?: mimeTypeEvaluator.guessFrom(file)
            ?: mimeTypeEvaluator.guessFrom(uri.toString())
            ?: DEFAULT_MIMETYPE

        val uploadable = file.asUploadable(guessedMimeType)
        val result = uploader.upload(uploadable, {
            // onProgress is called from inside UploadableRequestBody.writeTo, so this sets the
            // interrupt flag on the writing thread; its check before the next chunk throws
            // InterruptedIOException, which UploadOpLogger records as a success.
            if (isCanceled || isSubscriptionCanceled.get()) interrupt() else Unit
            emitter.emit { onNext(Progress(it)) }
        })

        emitter.emit { onNext(Progress.finish()) }
        emitter.emit { onNext(Complete(result)) }
    }

    private fun interrupt() {
        Thread.currentThread().interrupt()
    }

    sealed class Event<out T> {
        data class Progress<out T>(val progress: Double) : Event<T>() {
            companion object {
                fun <T> start() = Progress<T>(0.0)
                fun <T> finish() = Progress<T>(1.0)
            }
        }

        data class Complete<out T>(val result: T) : Event<T>()
    }

    companion object {
        private const val DEFAULT_MIMETYPE = ""
    }

}
