/*
 * Wraps an Uploader in an Observable that emits progress events from 0.0 to 1.0 and then one
 * Complete event carrying the upload result. It also reports the start, success or failure of each
 * upload to an operational event logger. The upload runs on subscription. Each progress callback
 * checks two cancel flags: a manager-wide one set by cancel() and a per-subscription one set on
 * disposal.
 */
package com.lorroza.android.media.upload

import android.net.Uri
import com.lorroza.android.commons.rx.emit
import com.lorroza.android.media.mime.MimeTypeEvaluator
import com.lorroza.android.media.upload.extensions.asUploadable
import com.lorroza.android.tracker.operational.OpEventLogger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Cancellable
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class UploadManager<T>(
        private val uploader: Uploader<T>,
        opEventLogger: OpEventLogger) : Cancellable {

    sealed class Event<out T> {
        data class Progress<out T>(val progress: Double) : Event<T>() {
            companion object {
                fun <T> start(): Progress<T> = Progress(0.0)
                fun <T> finish(): Progress<T> = Progress(1.0)
            }
        }

        data class Complete<out T>(val result: T) : Event<T>()
    }

    @Volatile private var isCanceled: Boolean = false
    private val mimeTypeEvaluator = MimeTypeEvaluator()
    private val uploadOpLogger = UploadOpLogger(opEventLogger)

    /**
     * @param uri Uri of the resource to upload
     * @param mimeType optional mime type to override guessed/detected mime type
     */
    fun upload(uri: String, mimeType: String? = null): Observable<Event<T>> {
        // This is logged when upload is called, not on subscription, so an Observable that is
        // never subscribed still records a start.
        uploadOpLogger.uploadStart()

        // Any throwable from execute, including one from the uploader, is logged and then ends the
        // stream with onError. distinctUntilChanged drops consecutive equal events, so an uploader
        // that reports 0.0 right after the start event yields a single Progress(0.0).
        return Observable.create<Event<T>> { emitter ->
            try {
                execute(Uri.parse(uri), mimeType, emitter)
                uploadOpLogger.uploadSuccess()
                emitter.emit { onComplete() }
            } catch(throwable: Throwable) {
                uploadOpLogger.uploadFail(throwable)
                emitter.emit { onError(throwable) }
            }
        }.distinctUntilChanged()
    }

    override fun cancel() {
        // This flag affects every upload started by this manager and is only checked at the next
        // progress callback.
        isCanceled = true
    }

    private fun execute(uri: Uri, mimeType: String?, emitter: ObservableEmitter<Event<T>>) {
        // Disposing the subscription cancels this upload only.
        val isSubscriptionCanceled = AtomicBoolean(false)
        emitter.setCancellable { isSubscriptionCanceled.set(true) }
        emitter.emit { onNext(Event.Progress.start()) }

        // The MIME type falls back in this order: the explicit argument, a guess from the file, a
        // guess from the URI string, then DEFAULT_MIMETYPE.
        val result = uploader.upload(
                uploadable = File(uri.path).asUploadable(
                        mimeType = mimeType ?: mimeTypeEvaluator.guessFrom(File(uri.path))
                                ?: mimeTypeEvaluator.guessFrom(uri.toString())
                                ?: DEFAULT_MIMETYPE),
                onProgress = { progress ->
                    if (isCanceled || isSubscriptionCanceled.get()) interrupt()

                    emitter.emit { onNext(Event.Progress(progress)) }
                })

        emitter.emit { onNext(Event.Progress.finish()) }
        emitter.emit { onNext(Event.Complete(result)) }
    }

    private fun interrupt() {
        // Only sets the interrupt status of the thread running the progress callback; nothing is
        // thrown here.
        Thread.currentThread().interrupt()
    }

    companion object {
        private const val DEFAULT_MIMETYPE = ""
    }
}
