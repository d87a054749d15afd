/*
 * Group id with the string resource id of its display name.
 */
package com.lorroza.android.push

class PushNotificationGroup(
    val groupId: String,
    val groupNameResId: Int
)
