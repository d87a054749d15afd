/*
 * Function object that returns fixed error text when checking for unread Feature Messages fails.
 */
package com.lorroza.android.squarespaceapp.viewmodel

object FindUnreadFeatureMessagesErrorMessage : () -> String {
    override fun invoke(): String = "An error occurred checking for unread Feature Messages"
}
