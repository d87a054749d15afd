/*
 * Posts the unsaved-changes reminder when a delayed job queued by
 * UnsavedChangesNotificationManager runs. doWork compares the account and website ids in the job's
 * input with the current auth id and returns at once on any mismatch. Otherwise it builds a
 * notification that opens StartupActivity, registers the channel on Android O and later, posts the
 * notification and records a send event. Every path returns success, so WorkManager never retries
 * the job.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.activities.StartupActivity
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * This value serves as both the notification id and the PendingIntent request code, so a later
 * reminder replaces the earlier one instead of stacking beside it.
 */
private const val NOTIFICATION_UNSAVED_CHANGES_ID = 10001

private const val UNSAVED_CHANGES_NOTIFICATION_CHANNEL_ID = "unsaved_changes_channel_id"

/**
 * Reminds the member of unsaved editor changes. The reminder is posted only while the member and
 * site that left the changes are still the signed-in ones.
 */
@HiltWorker
class UnsavedChangesWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val authStore: AuthStore,
    private val productEventLogger: ProductEventLogger,
    private val mobileWebPagesChecker: MobileWebPagesChecker
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val authId = authStore.currentAuthId
        // If either id differs, the account or site changed after scheduling and nothing is shown.
        // Returning success rather than failure keeps WorkManager from retrying.
        if (authId.accountId != inputData.getString(UnsavedChangesNotificationManager.ACCOUNT_ID_KEY) ||
            authId.websiteId != inputData.getString(UnsavedChangesNotificationManager.WEBSITE_ID_KEY)) {
            return Result.success()
        }

        val notificationManager = applicationContext.getSystemService(NotificationManager::class.java)
        // FLAG_UPDATE_CURRENT refreshes an existing pending intent with the same request code, and
        // FLAG_IMMUTABLE stops other apps from altering it.
        val contentIntent = PendingIntent.getActivity(
            applicationContext,
            NOTIFICATION_UNSAVED_CHANGES_ID,
            StartupActivity.getIntent(applicationContext),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = Notification.Builder(applicationContext)
            .setSmallIcon(R.drawable.ic_sqsp_notification)
            .setContentTitle(applicationContext.getString(R.string.unsaved_changes_notification_title))
            .setContentText(applicationContext.getString(
                if (mobileWebPagesChecker.mobileWebPagesEnabled()) R.string.unsaved_changes_notification_body_mobile_web
                else R.string.unsaved_changes_notification_body
            ))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(applicationContext, R.color.lightest_gray_100))

        // Notification channels exist only from API 26. Creating the same channel id on every run
        // is allowed by the platform, and the builder must name that channel or the notification
        // is not shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                UNSAVED_CHANGES_NOTIFICATION_CHANNEL_ID,
                applicationContext.getString(R.string.notification_settings_unsaved_changes_label),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId(UNSAVED_CHANGES_NOTIFICATION_CHANNEL_ID)
        }
        notificationManager.notify(NOTIFICATION_UNSAVED_CHANGES_ID, builder.build())
        // The event is logged only after notify has been called, so jobs that exit on an id
        // mismatch are not counted.
        productEventLogger.notifications().onSend("wip-reminder")
        return Result.success()
    }
}
