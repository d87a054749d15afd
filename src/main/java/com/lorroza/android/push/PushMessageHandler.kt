/*
 * Base for handlers that turn a push message into a posted system notification. A subclass
 * supplies the type it answers to, the channel and group it posts into, and builds the
 * Notification itself. canHandle matches the message's raw type string through
 * PushNotificationType.fromString. handle registers the group, then the channel inside it (Android
 * O and later only), builds the notification and posts it.
 */
package com.lorroza.android.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

abstract class PushMessageHandler(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationManager: NotificationManager,
    private val headsupEnabled: Boolean = false
) {

    abstract val notificationType: PushNotificationType
    abstract val notificationChannel: PushNotificationChannel
    abstract val notificationGroup: PushNotificationGroup

    /**
     * Open so a subclass can match on more than the message type.
     */
    open fun canHandle(pushMessage: PushMessage) =
            PushNotificationType.fromString(pushMessage.type) == notificationType

    fun handle(pushMessage: PushMessage) {
        // These run on every message, and the group comes first because the channel below is
        // assigned to its groupId.
        createNotificationChannelGroup()
        createNotificationChannel()
        val notification = createNotification(pushMessage)
        notification.flags = Notification.FLAG_AUTO_CANCEL

        // Fixed id 1, so each post from any handler replaces whatever notification this app shows
        // under that id.
        notificationManagerCompat.notify(
                1,
                notification
        )
    }

    protected abstract fun createNotification(pushMessage: PushMessage): Notification

    private fun createNotificationChannel() {
        // Channels and groups exist only from API 26; on older versions the notification is posted
        // without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(notificationChannel.nameResId)
            val description = context.getString(notificationChannel.descriptionResId)
            // IMPORTANCE_HIGH lets the notification show as a heads-up banner; the default level
            // does not.
            val importance = if (headsupEnabled) {
                NotificationManager.IMPORTANCE_HIGH
            } else {
                NotificationManager.IMPORTANCE_DEFAULT
            }
            val channel = NotificationChannel(
                    notificationChannel.channelId,
                    name,
                    importance
            )
            channel.description = description
            channel.group = notificationGroup.groupId
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createNotificationChannelGroup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(notificationGroup.groupNameResId)
            val group =
                    NotificationChannelGroup(notificationGroup.groupId, name)
            notificationManager.createNotificationChannelGroup(group)
        }
    }
}
