/*
 * Enqueues each builder's work with WorkManager as unique work named by its tag, replacing any
 * existing work of that name, and cancels work by tag. The public extension delegates to private
 * overloads: one builds each TaggedWork, the other picks the unique-work call by request type.
 */
package com.lorroza.android.work

import android.app.Application
import android.content.Context

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.io.InvalidClassException

/**
 * Receives set of tagged work builders and enqueues their requests as unique work.
 */
fun Application.enqueueWork(workBuilders: Set<TaggedWorkBuilder>) {
    enqueueWork(this, workBuilders)
}

private fun enqueueWork(appContext: Context, requestBuilders: Set<TaggedWorkBuilder>) {
    requestBuilders.forEach { builder ->
        enqueueWork(appContext, builder.build())
    }
}

private fun enqueueWork(appContext: Context, taggedWorkRequest: TaggedWork) {
    val workRequest = taggedWorkRequest.request
    // Only periodic and one-time requests are accepted. Any other subclass throws
    // InvalidClassException, which also stops the remaining builders in the set.
    when (workRequest) {
        is PeriodicWorkRequest -> WorkManager.getInstance(appContext)
            .enqueueUniquePeriodicWork(
                taggedWorkRequest.tag,
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
        is OneTimeWorkRequest -> WorkManager.getInstance(appContext)
            .enqueueUniqueWork(taggedWorkRequest.tag, ExistingWorkPolicy.REPLACE, workRequest)
        else -> throw InvalidClassException("You cannot create a WorkRequest that isn't PeriodicWorkRequest or OneTimeWorkRequest.")
    }
}

fun cancelAllWorkByTag(applicationContext: Context, tag: String) {
    WorkManager.getInstance(applicationContext).cancelAllWorkByTag(tag)
}
