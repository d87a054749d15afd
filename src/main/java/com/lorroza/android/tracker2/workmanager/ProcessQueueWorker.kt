/*
 * Drains the tracking queue from a WorkManager coroutine worker: doWork passes the injected queue,
 * processor and error handler to doTheWork, which processes each row in getAll order and removes
 * it afterwards. On failure it reports the error and marks the row errored, then rethrows.
 */
package com.lorroza.android.tracker2.workmanager

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lorroza.android.tracker2.TrackerErrorHandler
import com.lorroza.android.tracker2.TrackerEventProcessor
import com.lorroza.android.tracker2.queue.TrackerQueueRepo
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Coroutine [Worker] that will actually do the work of processing the tracking events
 */
@HiltWorker
internal open class ProcessQueueWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val queue: TrackerQueueRepo,
    private val processor: TrackerEventProcessor,
    private val errorHandler: TrackerErrorHandler,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            doTheWork(queue, processor, errorHandler::e)
            Result.success()
        } catch (e: Throwable) {
            // Any throwable from doTheWork becomes retry, so WorkManager reruns the worker under
            // its backoff policy.
            Result.retry()
        }
    }

    companion object {

        suspend fun doTheWork(
            trackerQueue: TrackerQueueRepo,
            processor: TrackerEventProcessor,
            onError: (Throwable, String) -> Unit,
        ) {
            trackerQueue.getAll().forEach { row ->
                try {
                    processor.process(row.eventPayload)
                } catch (e: Throwable) {
                    onError(e, "Error processing tracking event")
                    trackerQueue.error(row.id)
                    // Rethrowing ends the loop, leaving later rows queued for the retried run.
                    throw e
                }
                // Removal comes only after process returns, so an interruption before this leaves
                // the row to be processed again.
                trackerQueue.remove(row.id)
            }
        }
    }
}
