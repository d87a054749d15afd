/*
 * Channel id with string resource ids for its name and description.
 */
package com.lorroza.android.push

class PushNotificationChannel(
    val channelId: String,
    val nameResId: Int,
    val descriptionResId: Int
)
