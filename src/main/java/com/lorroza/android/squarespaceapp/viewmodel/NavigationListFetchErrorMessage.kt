/*
 * A fixed log message for failing to fetch roles, so the bottom navigation is not rendered.
 */
package com.lorroza.android.squarespaceapp.viewmodel

private object NavigationListFetchErrorMessage : () -> String {
    override fun invoke(): String {
        return("An error occurred attempting to fetch the user's roles to create the " +
                "navigationList! The bottom navigation will not be rendered!")
    }
}
