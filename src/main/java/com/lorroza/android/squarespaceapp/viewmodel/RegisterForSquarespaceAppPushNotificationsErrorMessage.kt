/*
 * Returns fixed error text for a failed registration for app push notifications.
 */
package com.lorroza.android.squarespaceapp.viewmodel

object RegisterForSquarespaceAppPushNotificationsErrorMessage : () -> String {
    override fun invoke(): String = "Error registering for Squarespace App pushes"
}
