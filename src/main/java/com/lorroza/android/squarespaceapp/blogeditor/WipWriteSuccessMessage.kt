/*
 * WipBlogPostCollector passes this message to log.info when writeFile reports success.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal object WipWriteSuccessMessage: () -> String {
    override fun invoke(): String {
        return "Successfully wrote WIP to file"
    }
}
