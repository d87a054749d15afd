/*
 * Lazy log message naming the blog whose post refresh failed.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class RefreshFailureMessage(
    private val blogId: String,
) : () -> String {
    override fun invoke() = "Failed to refresh posts for blog $blogId"
}
