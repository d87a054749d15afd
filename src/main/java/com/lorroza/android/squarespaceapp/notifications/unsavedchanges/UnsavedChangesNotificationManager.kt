/*
 * Schedules delayed reminder jobs for unsaved changes through WorkManager, and cancels them on
 * request. enqueueNotifications returns at once when mobile web pages are enabled. Otherwise it
 * reads the setting on the io scheduler, and only when the setting is true does it call enqueue.
 * enqueue takes the current auth id and builds one OneTimeWorkRequest per configured interval.
 * Each request carries the account and website ids under the keys the worker reads back, and all
 * requests share the tag that cancelAllNotifications uses.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker
import com.lorroza.android.squarespaceapp.BuildConfig
import com.lorroza.android.squarespaceapp.extensions.authObservable
import com.lorroza.android.squarespaceapp.repository.NotificationSettingsRepository

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UnsavedChangesNotificationManager @Inject constructor(
    private val authStore: AuthStore,
    private val workManager: WorkManager,
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val mobileWebPagesChecker: MobileWebPagesChecker
) {

    fun enqueueNotifications() {
        // With mobile web pages enabled, nothing is scheduled and the setting is not even read.
        if (mobileWebPagesChecker.mobileWebPagesEnabled()) {
            return
        }
        // The filter turns a false setting into an empty Maybe, so flatMapCompletable completes
        // without enqueuing. A failure from the repository or from enqueue reaches the error
        // callback and is only logged.
        Single.fromCallable { notificationSettingsRepository.unsavedChangesEnabled }
            .filter { it }
            .flatMapCompletable { enqueue() }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.computation)
            .subscribe({}, { e ->
                LOG.error(e) { "An error occurred attempting to get the current enqueue notifications" }
            })
    }

    /**
     * The ids come from authObservable's success value. doAfterSuccess schedules the work as a
     * side effect once that value has passed, and ignoreElement drops the value so callers see
     * only completion or error.
     */
    private fun enqueue(): Completable = authStore.authObservable()
        .doAfterSuccess { id ->
            val intervals = BuildConfig.NOTIFICATION_UNSAVED_CHANGES_INTERVALS

            val inputData: Data = Data.Builder()
                .putString(ACCOUNT_ID_KEY, id.accountId)
                .putString(WEBSITE_ID_KEY, id.websiteId)
                .build()

            // One request is built per interval, each delayed that many minutes from enqueue time.
            // For example, intervals 60 and 1440 give reminders one hour and one day later, with
            // the same input data and tag.
            val workRequests = intervals.map { interval ->
                OneTimeWorkRequest.Builder(UnsavedChangesWorker::class.java)
                    .setInitialDelay(interval.toLong(), TimeUnit.MINUTES)
                    .setInputData(inputData)
                    .addTag(REQUEST_TAG_UNSAVED_CHANGES)
                    .build()
            }

            // REPLACE under one unique name cancels any still-pending requests from an earlier
            // call before this set is queued.
            workManager.enqueueUniqueWork(
                WORK_TAG_UNSAVED_CHANGES,
                ExistingWorkPolicy.REPLACE,
                workRequests
            )
        }.ignoreElement()
        .doOnError { e ->
            LOG.error(e) { "An error occurred attempting to get the current AuthId" }
        }

    /**
     * Cancelling by the shared request tag drops every queued reminder, whichever call created it.
     */
    fun cancelAllNotifications() {
        workManager.cancelAllWorkByTag(REQUEST_TAG_UNSAVED_CHANGES)
    }

    companion object {
        private const val REQUEST_TAG_UNSAVED_CHANGES = "request_unsaved_changes"
        private const val WORK_TAG_UNSAVED_CHANGES = "work_unsaved_changes"
        /**
         * These keys are public so the worker can read the ids back from its input data.
         */
        const val ACCOUNT_ID_KEY = "accountId"
        const val WEBSITE_ID_KEY = "websiteId"

        private val LOG: Logger = Logger(UnsavedChangesNotificationManager::class)
    }
}
