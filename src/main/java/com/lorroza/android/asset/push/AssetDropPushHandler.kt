/*
 * Turns asset drop push messages into high-priority notifications that open the asset drop flow
 * when tapped. createNotification first logs that the notification was received. It then reads the
 * message's data map into an AssetDropPushNotification and builds the notification on this
 * handler's channel. Its content intent is a PendingIntent wrapping a VIEW intent for the deeplink
 * that AssetDropDeeplink builds from the parsed website and job ids.
 */
package com.lorroza.android.asset.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.lorroza.android.asset.R
import com.lorroza.android.asset.push.AssetDropPushNotification.Companion.KEY_BODY
import com.lorroza.android.asset.push.AssetDropPushNotification.Companion.KEY_EXPIRES_ON
import com.lorroza.android.asset.push.AssetDropPushNotification.Companion.KEY_JOB_ID
import com.lorroza.android.asset.push.AssetDropPushNotification.Companion.KEY_MAX_ASSET_SELECTION_COUNT
import com.lorroza.android.asset.push.AssetDropPushNotification.Companion.KEY_MEDIA_TYPE
import com.lorroza.android.asset.push.AssetDropPushNotification.Companion.KEY_TITLE
import com.lorroza.android.asset.push.AssetDropPushNotification.Companion.KEY_WEBSITE_ID
import com.lorroza.android.push.PushMessage
import com.lorroza.android.push.PushMessageHandler
import com.lorroza.android.push.PushNotificationChannel
import com.lorroza.android.push.PushNotificationGroup
import com.lorroza.android.push.PushNotificationType
import com.lorroza.android.tracking.product.ProductEventLogger

import javax.inject.Inject
import javax.inject.Singleton

/** Handler for push messages intended to launch the asset drop flow. */
@Singleton
class AssetDropPushHandler @Inject constructor(
    private val context: Application,
    notificationManagerCompat: NotificationManagerCompat,
    notificationManager: NotificationManager,
    private val productEventLogger: ProductEventLogger
) : PushMessageHandler(
    context,
    notificationManagerCompat,
    notificationManager,
    true
) {
    /** @inheritdoc */
    override val notificationType = PushNotificationType.ASSET_DROP

    /** @inheritdoc */
    override val notificationGroup = PushNotificationGroup(
        "com.lorroza.android.asset_handoff",
        R.string.push_notification_asset_handoff_group_name
    )

    /** @inheritdoc */
    override val notificationChannel = PushNotificationChannel(
        "com.lorroza.android.asset_handoff",
        R.string.push_notification_asset_handoff_channel_name,
        R.string.push_notification_asset_handoff_channel_description
    )

    /** @inheritdoc */
    override fun createNotification(pushMessage: PushMessage): Notification {
        // The event is logged before the data is parsed, so it is recorded even when parsing
        // throws on a malformed number.
        productEventLogger.notifications().onAssetDropNotificationReceived()

        val notification = pushMessage.toAssetDropPushNotification()
        // The body is set both as content text and as big text, so it can be read in full when the
        // notification is expanded.
        return NotificationCompat.Builder(context, notificationChannel.channelId)
            .setSmallIcon(R.drawable.ic_sqsp_notification)
            .setContentTitle(notification.titleText)
            .setContentText(notification.bodyText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.bodyText))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .setContentIntent(notification.createPendingIntent())
            .build()
    }

    /**
     * The intent's data URI takes part in PendingIntent matching. So with the shared request code
     * 0, each distinct website and job pair gets its own PendingIntent, while a repeated pair
     * reuses the existing one, updated by FLAG_UPDATE_CURRENT. FLAG_IMMUTABLE stops the sender
     * from filling in the intent.
     */
    private fun AssetDropPushNotification.createPendingIntent(): PendingIntent {
        val deeplinkUri = AssetDropDeeplink.create(websiteId, jobId)
        val assetDropIntent = Intent(Intent.ACTION_VIEW, deeplinkUri)

        return PendingIntent.getActivity(
            context,
            0,
            assetDropIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * A missing key falls back to an empty string, "image", 0 or 0L, so a sparse message still
     * yields a notification. For example, a message without websiteId yields a deeplink whose
     * websiteId parameter is empty. A number key whose value is not numeric throws
     * NumberFormatException from toInt or toLong.
     */
    private fun PushMessage.toAssetDropPushNotification(): AssetDropPushNotification {
        return AssetDropPushNotification(
            titleText = data[KEY_TITLE] ?: "",
            bodyText = data[KEY_BODY] ?: "",
            websiteId = data[KEY_WEBSITE_ID] ?: "",
            jobId = data[KEY_JOB_ID] ?: "",
            mediaType = data[KEY_MEDIA_TYPE] ?: "image",
            maxAssetSelectionCount = data[KEY_MAX_ASSET_SELECTION_COUNT]?.toInt() ?: 0,
            expiresOn = data[KEY_EXPIRES_ON]?.toLong() ?: 0L
        )
    }

}
