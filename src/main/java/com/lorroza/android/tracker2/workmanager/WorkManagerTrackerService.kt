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
        // APPEND_OR_REPLACE chains this request after a worker of this name that is still enqueued
        // or running, so items added while it runs are still processed.
        return workManager.enqueueUniqueWork(
            "tracker-on-new-event",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request,
        )
    }
}
