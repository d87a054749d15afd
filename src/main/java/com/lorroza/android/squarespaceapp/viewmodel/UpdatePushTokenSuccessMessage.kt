/*
 * Returns fixed text confirming that the commerce push token was updated.
 */
package com.lorroza.android.squarespaceapp.viewmodel

object UpdatePushTokenSuccessMessage : () -> String {
    override fun invoke(): String = "Successfully updated commerce push token"
}
