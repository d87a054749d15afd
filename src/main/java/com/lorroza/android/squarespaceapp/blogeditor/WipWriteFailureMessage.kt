/*
 * WipBlogPostCollector passes this message to log.error, with the exception, when a WIP write
 * fails.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal object WipWriteFailureMessage: () -> String {
    override fun invoke(): String {
        return "Failed to write WIP file"
    }
}
