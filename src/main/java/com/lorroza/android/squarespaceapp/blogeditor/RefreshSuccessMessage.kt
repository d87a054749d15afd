/*
 * Lazy log message naming the blog whose posts refreshed successfully.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class RefreshSuccessMessage(
    private val blogId: String,
) : () -> String {
    override fun invoke(): String = "Successfully refreshed posts for blog $blogId"
}
