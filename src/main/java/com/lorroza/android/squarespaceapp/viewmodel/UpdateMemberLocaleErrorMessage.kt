/*
 * Supplies a fixed error text for failed member-locale updates, called as a function.
 */
package com.lorroza.android.squarespaceapp.viewmodel

private object UpdateMemberLocaleErrorMessage : () -> String {
    override fun invoke() = "There was an error attempting to update the member-locale."
}
