/*
 * Returns fixed error text for a failed lookup of user permissions for commerce pushes.
 */
package com.lorroza.android.squarespaceapp.viewmodel

object RegisterForCommercePushNotificationsErrorMessage : () -> String {
    override fun invoke(): String = "An error occurred looking up user permissions for commerce pushes"
}
