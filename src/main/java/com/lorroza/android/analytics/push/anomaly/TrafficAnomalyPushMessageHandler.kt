/*
 * Turns traffic-anomaly push messages into Android notifications that open the visits detail
 * screen. The handler gives the PushMessageHandler base class its type, alert group and channel,
 * and implements createNotification. That method wraps the raw message in
 * TrafficAnomalyPushMessage to get the text and target values. Tapping the notification fires a
 * PendingIntent that createPendingIntent builds from the message's event date, granularity and
 * website.
 */
package com.lorroza.android.analytics.push.anomaly

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity
import com.lorroza.android.push.PushMessage
import com.lorroza.android.push.PushMessageHandler
import com.lorroza.android.push.PushNotificationChannel
import com.lorroza.android.push.PushNotificationGroup
import com.lorroza.android.push.PushNotificationType

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficAnomalyPushMessageHandler @Inject constructor(

    private val context: Application,
    private val gson: Gson,
    notificationManagerCompat: NotificationManagerCompat,
    notificationManager: NotificationManager
) : PushMessageHandler(context, notificationManagerCompat, notificationManager) {

    override val notificationType = PushNotificationType.TRAFFIC_ANOMALY

    override val notificationGroup = PushNotificationGroup(
        "com.lorroza.android.anomaly_detection",
        R.string.push_notification_alerts_group_name
    )

    override val notificationChannel = PushNotificationChannel(
        "com.lorroza.android.traffic_anomalies",
        R.string.push_notification_traffic_alert_channel_name,
        R.string.push_notification_traffic_alert_channel_description
    )

    override fun createNotification(pushMessage: PushMessage): Notification {

        val message = TrafficAnomalyPushMessage(pushMessage, context, gson)

        // bodyText is lazy, so using it twice, as the content text and the expanded big text,
        // resolves the string once; the collapsed view shows a single line, while BigTextStyle
        // shows the full body when expanded.
        return NotificationCompat.Builder(context, notificationChannel.channelId)
            .setSmallIcon(R.drawable.ic_sqsp_notification)
            .setContentTitle(message.titleText)
            .setContentText(message.bodyText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.bodyText))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .setContentIntent(createPendingIntent(message))
            .build()
    }

    private fun createPendingIntent(message: TrafficAnomalyPushMessage): PendingIntent {
        val intent = TrafficOverviewDetailsActivity.createIntent(
            context,
            AggregationMetric.VISITS,
            message.eventDate,
            message.granularity,
            message.websiteId
        )
        // Request code 0 is shared by every notification from this handler. FLAG_UPDATE_CURRENT
        // makes an existing matching PendingIntent take this intent's extras, and FLAG_IMMUTABLE
        // stops the receiving side from filling in or changing the intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
