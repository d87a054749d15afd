package com.lorroza.android.tracker2.workmanager

import android.app.Application
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class WorkManagerTrackerService(private val context: Application){

    /**
     * Call every time a new item is added to the queue, in case there isn't already an existing worker
     */
    fun onNewWork(id: Long, log: (String) -> Unit): Operation {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        val request = OneTimeWorkRequest.Builder(ProcessQueueWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .build()

        val workManager = WorkManager.getInstance(context)
        log("New tracker work queued")
        // KEEP ignores this request while a worker of this name is still enqueued or running, so
        // repeated calls never stack workers.
        return workManager.enqueueUniqueWork(
            "tracker-on-new-event",
            ExistingWorkPolicy.KEEP,
            request,
        )
    }
}
