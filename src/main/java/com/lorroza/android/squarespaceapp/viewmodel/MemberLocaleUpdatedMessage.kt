/*
 * A fixed success message whose text is produced only when invoked.
 */
package com.lorroza.android.squarespaceapp.viewmodel

private object MemberLocaleUpdatedMessage : () -> String {
    override fun invoke(): String {
        return "Successfully updated the member-locale"
    }
}
