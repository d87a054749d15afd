/*
 * Runs as a background job that builds a weekly summary of a user's site traffic and commerce data
 * and posts it as a tapable notification. createWork first rejects work when the stored auth has
 * no account or website. It then fetches both overviews in parallel, re-checks auth and the
 * insights-report setting, and emits failure if either check drops the result. On success
 * createNotification registers the channel through createNotificationChannel, builds a deep-link
 * intent and posts the notification. Every error in the chain ends as a failed Result carrying a
 * message under KEY_WORK_FAILURE_REASON.
 */
package com.lorroza.android.analytics.pull

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.extensions.authObservable
import com.lorroza.android.analytics.extensions.logOperations
import com.lorroza.android.analytics.extensions.toSingle
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.repository.NotificationSettingsRepository
import com.lorroza.android.analytics.repository.insightsReportEnabledSingle
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.authstore.AuthId
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.deeplink.DeepLink
import com.lorroza.android.tracker.operational.OpEventLogger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Responsible for fetching and showing a weekly summary notification of a user's data. It checks if the user
 * is logged in at multiple points to prevent erroneous notifications.
 */
@HiltWorker
class AnalyticsUpdateWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val authStore: AuthStore,
    private val notificationManager: NotificationManagerCompat,
    private val analyticsClient: AnalyticsClient,
    private val productEventLogger: ProductEventLogger,
    private val opEventLogger: OpEventLogger,
    private val notificationSettingsRepository: NotificationSettingsRepository
) : RxWorker(appContext, params) {

    /**
     * Kept as the application context, and used for strings, the deep link, the pending intent and
     * posting the notification.
     */
    private val context: Context = appContext.applicationContext

    companion object {
        /**
         * Public, unlike the other constants, so code outside the class can refer to this work by
         * tag.
         */
        const val WORKER_TAG = "ANALYTICS_DATA_SYNC"

        private val LOG = Logger(AnalyticsUpdateWorker::class)

        /**
         * Fixed ID, so each posted summary replaces any earlier one still showing under the same
         * ID.
         */
        private const val PULL_NOTIFICATION_ID = 101

        private const val DEEP_LINK_EXTRA_KEY = "NavigationTab"
        private const val DEEP_LINK_EXTRA_VALUE = "ANALYTICS"
        private const val DEEP_LINK_VERSION = 1
        private const val DEEP_LINK_SCHEME = "squarespace-app"

        /**
         * Output-data key for the message attached to every failed Result returned from
         * createWork.
         */
        private const val KEY_WORK_FAILURE_REASON = "failureReason"

        private const val USER_NOT_LOGGED_IN_ERROR_MESSAGE = "User is not logged in!"
        private const val SITE_NOT_SELECTED_ERROR_MESSAGE = "User has not selected a website!"
    }

    /**
     * Result chain: fetch both overviews, keep only results with valid auth, keep only results
     * with the report enabled, then notify. A filter that drops a result leaves an empty Maybe,
     * and RxJava's Maybe.toSingle() turns that into a NoSuchElementException error, which ends as
     * a failed Result.
     */
    override fun createWork(): Single<Result> {

        // Immediately bail if the user is not logged in or has no site selected.
        val currentAuthId = authStore.currentAuthId
        // The later isValid check repeats both of these null checks on the freshly observed auth
        // state.
        if (currentAuthId.accountId == null) {
            return Result.failure(workDataOf(KEY_WORK_FAILURE_REASON to USER_NOT_LOGGED_IN_ERROR_MESSAGE)).toSingle()
        }
        if (currentAuthId.websiteId == null) {
            return Result.failure(workDataOf(KEY_WORK_FAILURE_REASON to SITE_NOT_SELECTED_ERROR_MESSAGE)).toSingle()
        }

        // Calculate comparison type and timestamp.
        val granularity = Granularity.WEEKLY
        // Passed straight to both overview requests together with the weekly granularity.
        val comparisonType = ComparisonType.DAY_OVER_DAY
        val currentDate = Calendar.getInstance(TimeZone.getDefault())
        val endDate = currentDate.timeInMillis
        // A fixed window ending now, for example 7 days = 604,800,000 ms before endDate.
        val startDate = endDate - TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS)

        // Execute the overview requests and combine results.
        val analyticsUpdateSource = Single.zip(
            /* source1= */ { analyticsClient.getTrafficOverview(currentAuthId.identifier, startDate, endDate, granularity, comparisonType) }.toSingle(),
            /* source2= */ { analyticsClient.getCommerceOverview(currentAuthId, startDate, endDate, granularity, comparisonType) }.toSingle(),
            /* zipper= */ BiFunction { trafficOverview, commerceOverview -> AnalyticsUpdateOverview(trafficOverview, commerceOverview) })

        // The auth source is zipped with the fetched overview, so auth is checked again alongside
        // the network work and a logged-out state becomes NotAuthenticated and is filtered out.
        val analyticsAndAuthSource = analyticsUpdateSource.logOperations(opEventLogger, "native", "analytics-update-worker", "load")
            .zipWith(authStore.authObservable(), BiFunction { analyticsUpdateOverview, authId ->
                @Suppress("MoveVariableDeclarationIntoWhen") val isAuthValid = authId.isValid()
                // Both branches carry the overview, so the when chooses only the wrapper type that
                // the filter below tests.
                when {
                    isAuthValid -> AnalyticsUpdateWorkerResult.Authenticated(analyticsUpdateOverview)
                    else -> AnalyticsUpdateWorkerResult.NotAuthenticated(analyticsUpdateOverview)
                }
            })
            .filter { it is AnalyticsUpdateWorkerResult.Authenticated }
            .toSingle()

        // A disabled report setting becomes Disabled, which the filter drops, so the work fails
        // instead of posting.
        return analyticsAndAuthSource.zipWith(notificationSettingsRepository.insightsReportEnabledSingle(), BiFunction { result: AnalyticsUpdateWorkerResult, enabled: Boolean ->
            when {
                enabled -> AnalyticsUpdateWorkerResult.Enabled(result.overview)
                else -> AnalyticsUpdateWorkerResult.Disabled(result.overview)
            }
        })
            .filter { it is AnalyticsUpdateWorkerResult.Enabled }
            .toSingle()
            .map { it.overview }
            .retry(1)
            .doOnSuccess { createNotification(it) }
            .doOnSuccess { if (it.hasData) productEventLogger.notifications().onSend(ObjectIdentifier.TRAFFIC_SUMMARY) }
            .map { Result.success() }
            .onErrorReturn { Result.failure(workDataOf(KEY_WORK_FAILURE_REASON to it.localizedMessage)) }
    }

    /**
     * Called from doOnSuccess after retry, so the IllegalStateException thrown here is not
     * retried; onErrorReturn turns it into a failed Result.
     */
    private fun createNotification(analyticsUpdateOverview: AnalyticsUpdateOverview) {

        // Only show a notification for a user with meaningful data.
        if (!analyticsUpdateOverview.hasData) {
            // Returning here skips the notification. The caller's next doOnSuccess logs no send
            // for it, and the work still reports success.
            LOG.warn("The AnalyticsUpdateOverview has no relevant data to show the user...skipping notification.")
            return
        }

        // Ensure notification channel is created.
        val channelId = createNotificationChannel()

        // Add a deep link to the notification intent.
        val configuration = DeepLink.Configuration(
            packageName = "com.lorroza.android.squarespaceapp",
            scheme = DEEP_LINK_SCHEME,
            version = DEEP_LINK_VERSION
        )
        // The DeepLink call may return null, and here that aborts the notification instead of
        // posting one with no tap target.
        val deepLinkUri = DeepLink(context, configuration).link(SquarespaceAppMainDeepLink())
            ?: throw IllegalStateException("The deep link intent is null when it shouldn't be!")

        // Include information on where to go once deep link is opened.
        deepLinkUri.putExtra(DEEP_LINK_EXTRA_KEY, DEEP_LINK_EXTRA_VALUE)

        // Merge app content data and strings.
        val title = String.format(context.getString(R.string.pull_notification_title), authStore.currentAuthId.identifier)

        // Obtain pending intent and prep it for launch when user taps on notification.
        val pendingIntent = PendingIntent.getActivity(
            context, 0,
            deepLinkUri,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The body text is the overview's own toString output.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_sqsp_notification)
            .setContentTitle(title)
            .setContentText(analyticsUpdateOverview.toString())
            .setStyle(NotificationCompat.BigTextStyle())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .setContentIntent(pendingIntent)
            .build()
            .apply {
                // Sets the flags to exactly this value after build, so the notification is
                // dismissed when the user taps it.
                flags = NotificationCompat.FLAG_AUTO_CANCEL
            }

        // Show the notification if the server responded successfully.
        NotificationManagerCompat.from(context).notify(PULL_NOTIFICATION_ID, notification)
    }

    /**
     * Returns the channel ID even below API 26, where no channel is registered and the builder
     * ignores the ID.
     */
    private fun createNotificationChannel(): String {
        // The group ID also serves as the prefix of the channel ID.
        val notificationGroupId = "com.lorroza.android.squarespaceapp:notifications-analytics"
        val notificationGroupName = context.getString(R.string.pull_notification_group_name)
        val notificationChannelIdSuffix = "-insights"
        // This gives "com.lorroza.android.squarespaceapp:notifications-analytics-insights".
        val notificationChannelId = notificationGroupId + notificationChannelIdSuffix
        val notificationChannelName = context.getString(R.string.pull_notification_channel_name)

        // Register the notification channel, only on API 26 & up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a group or channel with an existing ID does not add a duplicate, so
            // running this before each notification is harmless.
            val group = NotificationChannelGroup(notificationGroupId, notificationGroupName)
            notificationManager.createNotificationChannelGroup(group)
            val description = context.getString(R.string.pull_notification_channel_description)
            // Default importance sets how the channel behaves on API 26 and up, where it takes the
            // place of the builder's PRIORITY_HIGH.
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(notificationChannelId, notificationChannelName, importance)
            channel.description = description
            // Links the channel to the group created above by its ID.
            channel.group = notificationGroupId
            notificationManager.createNotificationChannel(channel)
        }

        // Both callers' builder and the registered channel use this same ID string.
        return notificationChannelId
    }
}

/**
 * Auth counts as valid only when both the account and the website are set; a logout or cleared
 * site selection fails it.
 */
private fun AuthId.isValid(): Boolean {
    return accountId != null && websiteId != null
}
