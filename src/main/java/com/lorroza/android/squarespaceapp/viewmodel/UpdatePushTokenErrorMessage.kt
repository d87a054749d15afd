/*
 * Returns fixed error text for a failed update of the commerce push token.
 */
package com.lorroza.android.squarespaceapp.viewmodel

object UpdatePushTokenErrorMessage : () -> String {
    override fun invoke(): String = "Error updating commerce push token"
}
